// Stand-in for the map-projection library's sine-tangent series projection under another bundled name.
package unnamed;

public class WindowFunction extends SeriesProjection {
    public WindowFunction(double p, double q, boolean tanMode) {
        super(p, q, tanMode);
    }
}
