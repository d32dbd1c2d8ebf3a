// Another name of the Google Maps Dash pattern item (PatternDash).
package unnamed;

public final class DashSegment extends DotBase {
    public DashSegment(float length) { super(0, length); }
}
