/*
 * Converts a ds1 response into an xj2 result, wrapping the optional data in dj2 only when it is
 * present.
 */
package unnamed;

public final class x62 extends g62<hd> {
    public x62(g9<hd> callback) {
        super(callback);
    }

    @Override
    public final void E1(ds1 response) {
        pd1 data = response.e;
        I1(new xj2(xy.w(response.b), data == null ? null : new dj2(data)));
    }
}
