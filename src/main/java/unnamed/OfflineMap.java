package unnamed;

/** A map image loaded by MapLoadTask, served as tiles of 256 px. */
public final class OfflineMap implements TileProvider {
    public final MapCacherBase cacher;
    public final float density;

    public OfflineMap(MapCacherBase cacher, float density) {
        this.cacher = cacher;
        this.density = density;
    }

    @Override
    public TileResult getTile(int x, int y, int zoom) {
        byte[] data = cacher.getTile(zoom, x, y);
        return data == null ? NO_TILE : new TileResult(256, data, 256);
    }
}
