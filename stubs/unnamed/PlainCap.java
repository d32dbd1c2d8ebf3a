// Stand-in for Google Maps' RoundCap.
package unnamed;

public final class PlainCap extends LineCap {
    public PlainCap() { super(2, null); }
}
