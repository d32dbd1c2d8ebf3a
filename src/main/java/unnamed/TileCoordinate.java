package unnamed;

/** A tile's column and row, as a set key. */
public final class TileCoordinate {
    public final int x, y;

    public TileCoordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TileCoordinate && ((TileCoordinate) o).x == x && ((TileCoordinate) o).y == y;
    }

    @Override
    public int hashCode() {
        return x * 31 + y;
    }
}
