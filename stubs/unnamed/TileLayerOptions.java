// Another name of the Google Maps TileOverlayOptions stand-in (TileLayer).
package unnamed;

public class TileLayerOptions extends TileLayer {}
