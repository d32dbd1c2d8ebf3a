package unnamed;

/** The catalogue behind a map's description screen: its buttons start the map's loader (position = map id). */
public final class MapDescriptionCallback implements DescriptionMapFragment.MapDescriptionListener {
    public final LoadMapsFragment fragment;
    public final int position;

    public MapDescriptionCallback(LoadMapsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
