// Stand-in for Play services' handler on a given looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) { super(looper); }
}
