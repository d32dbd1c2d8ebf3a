// Another name of the Play services looper handler (LooperHandler).
package unnamed;

import android.os.Looper;

public class TaskHandler extends LooperHandler {
    public TaskHandler(Looper looper) { super(looper); }
}
