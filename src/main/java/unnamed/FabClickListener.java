package unnamed;

import android.view.View;

/** Map buttons: 0 the menu button (mode 2) opens the options menu; 1 the layers button opens the layers. */
public final class FabClickListener implements View.OnClickListener {
    public final MapFragment fragment;
    public final int kind;

    public FabClickListener(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            if (fragment.s() != null) fragment.s().openOptionsMenu();
        } else if (fragment.layerManager != null) {
            fragment.layerManager.showLayersDialog();
        }
    }
}
