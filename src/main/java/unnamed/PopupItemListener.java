package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** The map's popup menu (2): points, accuracy circles, my location, ruler, layers — as the options menu's items. */
public final class PopupItemListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MapFragment fragment;

    public PopupItemListener(int kind, MapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                fragment.pointsLayer.setVisible(!fragment.pointsLayer.visible);
                break;
            case 1:
                fragment.toggleAccuracyCircles();
                break;
            case 2:
                fragment.myLocationOverlay.toggleVisible();
                break;
            case 3:
                fragment.rulerController.toggle(null, null);
                break;
            default:
                if (fragment.layerManager != null) fragment.layerManager.showLayersDialog();
        }
    }
}
