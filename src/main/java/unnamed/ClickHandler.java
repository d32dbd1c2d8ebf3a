/*
 * Handles a click in one of two ways picked by the mode given at construction. Mode 0 treats the
 * host as a SaveCoordinatesDialog and the four views as check boxes: it makes the fourth box the
 * only checked one and stores format 3. Any other mode treats the host as a LoadMapsFragment: it
 * reads a radius from the text field and starts loading nearby maps. The same four fields hold
 * different types in each mode, so the constructor arguments must match the mode, or the casts in
 * onClick throw ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

/** Click listener shared by two screens; {@code mode} selects the action. */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Zero selects the check-box action; every other value, negative ones included, falls through
     * to the map-loading branch.
     */
    public final int mode;
    public final androidx.fragment.app.l where;
    public final TextView ufs;
    public final View userLatitude;
    public final Object settingsTrack;
    public final TextView negativeSign;

    public ClickHandler(androidx.fragment.app.l where,
                 TextView ufs,
                 View userLatitude,
                 Object settingsTrack,
                 TextView negativeSign,
                 int mode) {
        this.mode = mode;
        this.where = where;
        this.ufs = ufs;
        this.userLatitude = userLatitude;
        this.settingsTrack = settingsTrack;
        this.negativeSign = negativeSign;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                SaveCoordinatesDialog dialog = (SaveCoordinatesDialog) where;

                CheckBox cb1 = (CheckBox) ufs;
                CheckBox cb2 = (CheckBox) userLatitude;
                CheckBox cb3 = (CheckBox) settingsTrack;
                CheckBox cb4 = (CheckBox) negativeSign;

                // switch this CB on and the others off
                if (dialog.format != 3) {
                    // Logging and saving happen only when the format actually changes, so repeated
                    // clicks on the same box do not save it again.
                    Log.d("MY_CHECK_BOX", "3");
                    dialog.format = 3;
                    dialog.saveFormat(3);
                }
                // The boxes are reset on every click, even when format was already 3, so the
                // screen always shows exactly one checked box.
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(false);
                cb4.setChecked(true);
                break;
            default:
                LoadMapsFragment fragment = (LoadMapsFragment) where;
                EditText mapRadius = (EditText) ufs;
                View dialogView = userLatitude;
                Map<String, MapItem> mapsById = (Map<String, MapItem>) settingsTrack;
                TextView neededSpaceTextView = negativeSign;
                // The event is logged before parsing, so it is recorded even when the radius turns
                // out to be invalid.
                ParcelWriter.logEvent(fragment.getContext(), "near_maps_click_submit");
                try {
                    // Input such as "abc" or an empty field throws NumberFormatException; then
                    // nothing loads and dialogView's visibility stays as it was.
                    int mapR = Integer.parseInt(mapRadius.getText().toString());
                    dialogView.setVisibility(View.VISIBLE);
                    OfflineMapsLoader.loadNearbyMaps(mapR,
                            fragment.getContext(),
                            new NearMapsCallback(fragment,
                                    dialogView,
                                    mapsById,
                                    neededSpaceTextView), fragment.taskManager);
                } catch (NumberFormatException e) {
                    // Not a number: nothing is loaded.
                }
                // This runs after the try/catch, so the keyboard is hidden whether or not the
                // radius parsed.
                GeoUtils.hideKeyboard(fragment.getContext(), mapRadius);
        }
    }
}
