// Stand-in for the map-projection library's Unit: a named unit and its value in base units.
package unnamed;

public class Unit {
    public final String name, plural, abbreviation;
    public final double value;

    public Unit(String name, String plural, String abbreviation, double value) {
        this.name = name;
        this.plural = plural;
        this.abbreviation = abbreviation;
        this.value = value;
    }

    @Override
    public String toString() {
        return plural;
    }
}
