// Another name of the Play services ListenerHolder stand-in (CallbackHolder).
package unnamed;

import android.os.Looper;

public class ListenerHolder<L> extends CallbackHolder<L> {
    public ListenerHolder(Looper looper, L listener, String type) { super(looper, listener, type); }
}
