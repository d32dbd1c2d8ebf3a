// Another name of the Google Maps PatternItem stand-in (DotBase), as a circle's stroke pattern holds it.
package unnamed;

public class StrokePatternItem extends DotBase {
    public StrokePatternItem(int type, Float length) { super(type, length); }
}
