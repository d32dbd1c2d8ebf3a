// Stand-in for Google Maps' ButtCap, the default line end.
package unnamed;

public final class DefaultCap extends LineCap {
    public DefaultCap() { super(0, null); }
}
