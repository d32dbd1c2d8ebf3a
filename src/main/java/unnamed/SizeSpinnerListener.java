package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** The area size picked (0 small .. 2 large): a larger size is a lower tile zoom. */
public final class SizeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OfflineMapFragment fragment;

    public SizeSpinnerListener(OfflineMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.sizeOption = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
