// Another name of the Google Maps Projection stand-in (MapProjection).
package unnamed;

public class ProjectionProxy extends MapProjection {
    ProjectionProxy(LayerFactory map) { super(map); }
}
