// Stand-in for Play services' GoogleApiManager: its handler and the connections by API key.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Handler handler;
    public final ConcurrentHashMap<ApiKey<?>, ApiConnection> clients = new ConcurrentHashMap<>();

    public ApiManager(Looper looper) { this.handler = new Handler(looper); }
}
