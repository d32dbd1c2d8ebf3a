// Another name of the marker handle (TitleResult), as the marker click stub builds it from a marker delegate.
package unnamed;

public class MapMarker extends TitleResult {
    public MapMarker(MarkerDelegate delegate) { super((MarkerState) delegate); }

    MapMarker(MarkerState state) { super(state); }
}
