// Base of the code's tile sources: a Google Maps TileProvider.
package unnamed;

public abstract class TileSource implements TileProvider {
    /** Screen density the tiles are drawn for (kept for the code's tile folders). */
    public final float density;

    public TileSource() { this(1f); }

    public TileSource(float density) { this.density = density; }
}
