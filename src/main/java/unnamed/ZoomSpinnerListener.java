/*
 * On each spinner selection, rewrites the selected row's text into the max-zoom title and sets the
 * fragment's maxZoom to the position plus 11. It then calls downloadArea for the point already
 * chosen, if there is one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.R;

public final class ZoomSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OfflineMapFragment owner;

    public ZoomSpinnerListener(OfflineMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = (TextView) view;
        // setSingleLine(false) lets the longer title wrap once the row's current text is placed
        // inside the title_max_zoom string.
        textView.setSingleLine(false);
        textView.setText(this.owner.C(R.string.title_max_zoom, textView.getText()));
        OfflineMapFragment fragment = this.owner;
        // Position 0 gives zoom 11 and position 5 gives 16.
        fragment.maxZoom = position + 11;
        LatLng selectedLatLng = fragment.selectedLatLng;
        if (selectedLatLng != null) {
            fragment.downloadArea(selectedLatLng);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
