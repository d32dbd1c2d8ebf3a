// Stand-in for Google Maps' Dash pattern item.
package unnamed;

public final class PatternDash extends DotBase {
    public PatternDash(float length) { super(0, length); }
}
