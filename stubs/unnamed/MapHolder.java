// Another name of the Google Maps Projection stand-in (MapProjection), with the map it projects.
package unnamed;

public class MapHolder extends ProjectionProxy {
    MapHolder(LayerFactory map) { super(map); }
}
