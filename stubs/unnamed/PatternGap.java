// Stand-in for Google Maps' Gap pattern item.
package unnamed;

public final class PatternGap extends DotBase {
    public PatternGap(float length) { super(2, length); }
}
