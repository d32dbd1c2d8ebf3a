// Stand-in for AndroidSVG's PreserveAspectRatio: none (stretch) or xMidYMid meet/slice.
package unnamed;

public final class AspectRatio {
    public static final AspectRatio MID_MEET = new AspectRatio(true, false);
    public final boolean keep;
    public final boolean slice;

    public AspectRatio(boolean keep, boolean slice) {
        this.keep = keep;
        this.slice = slice;
    }

    public static AspectRatio parse(String value) {
        if (value == null) return MID_MEET;
        value = value.trim();
        if (value.startsWith("none")) return new AspectRatio(false, false);
        return new AspectRatio(true, value.endsWith("slice"));
    }
}
