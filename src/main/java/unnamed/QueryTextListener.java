package unnamed;

/** The catalogue's search text filters the maps (with the regions picked near me). */
public final class QueryTextListener implements androidx.appcompat.widget.SearchView.l {
    public final LoadMapsFragment fragment;

    public QueryTextListener(LoadMapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(String newText) {
        if (fragment.mapAdapter != null)
            fragment.mapAdapter.filterItems(newText == null ? null : newText.toLowerCase(), fragment.selectedMaps.keySet(), fragment.u());
        return true;
    }

    @Override
    public boolean b() {
        return false;
    }
}
