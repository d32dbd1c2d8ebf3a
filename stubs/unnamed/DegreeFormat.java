// Stand-in for the map-projection library's AngleFormat; the flag says whether values are degrees.
package unnamed;

public final class DegreeFormat {
    public final boolean isDegrees;

    public DegreeFormat(boolean isDegrees) {
        this.isDegrees = isDegrees;
    }
}
