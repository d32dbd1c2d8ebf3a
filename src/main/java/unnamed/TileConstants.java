package unnamed;

/** The map's "no tile here" answer. */
public final class TileConstants {
    public static final TileResult NO_TILE = TileProvider.NO_TILE;
}
