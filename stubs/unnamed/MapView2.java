// Another name of the Google map stand-in (see MapController).
package unnamed;

public class MapView2 extends MapController {
    MapView2(MapRenderer renderer) { super(renderer); }
}
