// Another name of the Google Maps Gap pattern item (PatternGap).
package unnamed;

public final class GapSegment extends DotBase {
    public GapSegment(float length) { super(2, length); }
}
