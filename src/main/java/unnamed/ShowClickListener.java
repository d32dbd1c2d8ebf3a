package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

/** The eye of a route row: shows or hides the route on the map (ROUTE_DESCRIPTION_TABLE.visible) and in the "on map" tab. */
public final class ShowClickListener implements View.OnClickListener {
    public final TrekListFragment3.TrekAdapter adapter;
    public final TrekListFragment3.TrekAdapter.TrekViewHolder holder;
    public final StoredRecord record;

    /** The load-maps screen's form: its "show" button lists only the maps found near me (their counts), with the search-radius panel, or all again. */
    public final LoadMapsFragment fragment;
    public final java.util.HashMap<String, Integer> mapCounts;
    public final View radiusPanel;
    public final android.widget.ImageView arrow;

    public ShowClickListener(TrekListFragment3.TrekAdapter adapter, TrekListFragment3.TrekAdapter.TrekViewHolder holder, StoredRecord record) {
        this.adapter = adapter;
        this.holder = holder;
        this.record = record;
        this.fragment = null;
        this.mapCounts = null;
        this.radiusPanel = null;
        this.arrow = null;
    }

    public ShowClickListener(LoadMapsFragment fragment, View radiusPanel, android.widget.TextView label, android.widget.ImageView arrow,
                             java.util.HashMap<String, Integer> mapCounts, android.widget.EditText radius) {
        this.adapter = null;
        this.holder = null;
        this.record = null;
        this.fragment = fragment;
        this.mapCounts = mapCounts;
        this.radiusPanel = radiusPanel;
        this.arrow = arrow;
    }

    /** The catalogue lists the maps of its search text and, when any are taken, of selectedMaps. */
    static void filterCatalogue(LoadMapsFragment fragment) {
        CharSequence query = ((android.widget.SearchView) fragment.K.findViewById(com.pellafen.susanin.R.id.searchView)).getQuery();
        fragment.mapAdapter.filterItems(query.toString().toLowerCase(), fragment.selectedMaps.keySet(), fragment.u());
    }

    @Override
    public void onClick(View v) {
        if (radiusPanel != null) {
            boolean open = radiusPanel.getVisibility() != View.VISIBLE;
            radiusPanel.setVisibility(open ? View.VISIBLE : View.GONE);
            if (arrow != null) arrow.setRotation(open ? 180 : 0);
            fragment.selectedMaps.clear();
            if (open) fragment.selectedMaps.putAll(mapCounts);
            filterCatalogue(fragment);
            return;
        }
        record.enabled = !record.enabled;
        TrekDatabaseHelper helper = new TrekDatabaseHelper(v.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("visible", record.enabled);
        db.update("ROUTE_DESCRIPTION_TABLE", values, "id = ?", new String[]{String.valueOf(record.id)});
        db.close();
        helper.close();
        TrekListFragment3.TrekAdapter.updateVisibilityIcon(holder, record.enabled);
        TrekListFragment presenter = adapter.owner().presenter;
        TrekListFragment3 mapList = presenter.mapTreksList;
        if (record.enabled) {
            if (!mapList.treks.contains(record)) mapList.treks.add(record);
        } else {
            mapList.treks.remove(record);
        }
        if (mapList.adapter != null) mapList.adapter.d();
        presenter.allTreksList.adapter.d();
        presenter.updateTabsVisibility();
    }
}
