// The Google map stand-in under its fullest name (GoogleMap); MapRenderer makes one per map view.
package unnamed;

public class LayerFactory extends MapView2 {
    public LayerFactory(MapRenderer renderer) { super(renderer); }
}
