/*
 * Unit constructed with the names degree and degrees, an empty string and 1.0.
 */
package unnamed;

public final class DegreeUnit extends Unit {

    static {
        new DegreeFormat(true);
    }

    public DegreeUnit() {
        super("degree", "degrees", "", 1.0);
    }
    
}
