// Stand-in for the Wearable callbacks that hand one converted reply to a result callback (obfuscated name).
package unnamed;

public abstract class g62<T> {
    public g9<T> callback;

    public g62(g9<T> callback) {
        this.callback = callback;
    }

    /** Converts the service's reply. */
    public abstract void E1(ds1 response);

    /** Delivers the result once. */
    public final void I1(T result) {
        g9<T> c = callback;
        if (c != null) {
            c.a(result);
            callback = null;
        }
    }
}
