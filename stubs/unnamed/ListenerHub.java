// Stand-in for Play services' listener-holder notifier type.
package unnamed;

public final class ListenerHub {
    public interface Callback {
        void deliver(Object listener);

        void onCleared();
    }
}
