// Stand-in for Play services' ListenerHolders factory.
package unnamed;

import android.os.Looper;

public final class ListenerHolders {
    public static <L> ListenerHolder<L> create(Looper looper, L listener, String type) {
        return new ListenerHolder<>(Checks.checkNotNullWithMessage(looper, "Looper must not be null"), Checks.checkNotNullWithMessage(listener, "Listener must not be null"), type);
    }
}
