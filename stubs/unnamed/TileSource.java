// Base of the code's tile sources: a Google Maps TileProvider.
package unnamed;

public abstract class TileSource implements TileProvider {}
