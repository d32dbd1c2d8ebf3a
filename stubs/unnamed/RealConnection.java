// Stands in for OkHttp's RealConnection: a socket to a route, with the calls allocated to it and when it went idle.
package unnamed;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;

public final class RealConnection {
    public final Subscription route;
    public final Socket e;
    public final ArrayList<Reference<?>> allocations = new ArrayList<>();
    public boolean k;
    public long idleAtNanos = Long.MAX_VALUE;

    public RealConnection(Subscription route, Socket socket) {
        this.route = route;
        this.e = socket;
    }
}
