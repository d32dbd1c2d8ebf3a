// Stand-in for a Wearable data-item reply (obfuscated name): status code b and data item e.
package unnamed;

public final class ds1 {
    public final int b;
    public final pd1 e;

    public ds1(int statusCode, pd1 item) {
        this.b = statusCode;
        this.e = item;
    }
}
