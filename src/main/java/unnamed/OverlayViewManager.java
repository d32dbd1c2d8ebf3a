/*
 * Sends click callbacks to the overlay of the parent ViewGroup, which is fetched once when the
 * manager is built. A click adds the clicked view to the overlay, and a long click removes it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class OverlayViewManager implements ViewClickCallback {

    public final ViewGroupOverlay overlay;


    public OverlayViewManager(ViewGroup parent) {
        this.overlay = parent.getOverlay();
    }

    @Override
    public final void onViewClicked(View v) {
        overlay.add(v);
    }

    @Override
    public final void onViewLongClicked(View v) {
        overlay.remove(v);
    }
}
