package unnamed;

/** A lat/lon box in degrees; starts inverted so that widening it with points works. */
public final class MapBounds {
    public double south = Double.MAX_VALUE, north = -Double.MAX_VALUE, west = Double.MAX_VALUE, east = -Double.MAX_VALUE;

    public final boolean intersects(MapBounds o) {
        return south <= o.north && o.south <= north && west <= o.east && o.west <= east;
    }
}
