// Stand-in for a measurement listener holder (obfuscated name): field c gets the events.
package unnamed;

public final class wj2 {
    public final Listener c;

    public wj2(Listener listener) {
        this.c = listener;
    }

    public interface Listener {
        void a(u02 event);
    }
}
