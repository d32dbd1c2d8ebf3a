// Stand-in for Play services' BaseGmsClient state: 1 disconnected, 2 connecting, 3 connected, 4 local connecting.
package unnamed;

import android.os.IInterface;

public abstract class GmsClientBase {
    public int state = 1;
    public IInterface service;

    public void updateState(int state, IInterface service) {
        this.state = state;
        this.service = service;
    }
}
