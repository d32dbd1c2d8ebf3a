package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.pellafen.susanin.R;

/** The info button: what the offline map is; with tiles downloaded, it can be made the base map (map_type). */
public final class OfflineMapClickListener implements View.OnClickListener {
    public final PurchaseFragment fragment;
    public final String event;
    public final int titleRes;
    public final boolean hasTiles;
    public final String mapType;

    public OfflineMapClickListener(PurchaseFragment fragment, String event, int titleRes, boolean hasTiles, String mapType) {
        this.fragment = fragment;
        this.event = event;
        this.titleRes = titleRes;
        this.hasTiles = hasTiles;
        this.mapType = mapType;
    }

    @Override
    public void onClick(View v) {
        ParcelWriter.logEvent(v.getContext(), event);
        AlertDialog.Builder b = new AlertDialog.Builder(v.getContext()).setTitle(titleRes)
                .setMessage(R.string.load_sat_description_1).setNegativeButton(android.R.string.ok, null);
        if (hasTiles) b.setPositiveButton(R.string.dialog_osm_avaliable_btn, (d, w) ->
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(v.getContext()).edit().putString("map_type", mapType).apply());
        b.show();
    }
}
