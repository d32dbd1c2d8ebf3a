// Stand-in for Google Maps' CustomCap: a bitmap at the line end.
package unnamed;

public final class BitmapCap extends LineCap {
    public BitmapCap(IconDescriptor icon) { super(3, icon); }
}
