// Stand-in for Play services' ListenerHolder under the name the Wearable pieces use: delivers to its listener until cleared.
package unnamed;

public final class ListenerHandle<L> {
    public volatile L notifier;
    public volatile Key<L> key;

    public ListenerHandle(L listener, String type) {
        this.notifier = listener;
        this.key = new Key<>(listener, type);
    }

    public void notifyListener(ListenerHub.Callback callback) {
        L listener = notifier;
        if (listener == null) {
            callback.onCleared();
        } else {
            callback.deliver(listener);
        }
    }

    public static final class Key<L> {
        public final L listener;
        public final String type;

        public Key(L listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key<?>) o).listener == listener && type.equals(((Key<?>) o).type);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }
    }
}
