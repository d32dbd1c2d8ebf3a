package unnamed;

/** The four corners of a web tile in map-image pixels (each an int[]). */
public final class TileCorners {
    public Object topLeft, topRight, bottomRight, bottomLeft;
}
