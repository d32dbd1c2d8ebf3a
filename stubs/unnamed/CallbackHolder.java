// Stand-in for Play services' ListenerHolder: hands notifications to a listener on its looper, until cleared.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class CallbackHolder<L> {
    public interface Notifier<L> { void notifyListener(L listener); }

    final Handler handler;
    volatile L listener;
    public final String type;
    /** The key the listener is registered under; cleared with it when the registration is dropped. */
    public volatile ListenerHandle.Key<L> key;

    public CallbackHolder(Looper looper, L listener, String type) {
        this.handler = new Handler(looper);
        this.listener = listener;
        this.type = Checks.checkNotEmpty(type);
        this.key = new ListenerHandle.Key<>(listener, type);
    }

    public final void notifyListener(Notifier<? super L> notifier) {
        handler.post(() -> {
            L l = listener;
            if (l != null) notifier.notifyListener(l);
        });
    }

    public final void clear() { listener = null; }
}
