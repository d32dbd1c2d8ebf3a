package unnamed;

import android.view.View;

/**
 * Buttons of a screen by kind. Map screen: 0 the drawer button opens the drawer, 1 the menu button
 * shows the map's popup menu. Point description: 0 its back button leaves the screen, 1 the cancel of
 * the description's edit ends the edit.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final androidx.fragment.app.l fragment;
    public final int kind;

    public FragmentClickListener(androidx.fragment.app.l fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (fragment instanceof MapFragment) {
            MapFragment map = (MapFragment) fragment;
            if (kind == 0) {
                if (map.listener != null) map.listener.onMapAction();
            } else if (map.s() != null) {
                map.showPopupMenu(map.s());
            }
        } else if (kind == 1) {
            ((DescriptionPointFragment) fragment).exitEditMode();
        } else if (fragment instanceof BackPressHandler) {
            ((BackPressHandler) fragment).onBackPressed(); // the screen closes itself (BaseFragment3.handleBack)
        }
    }
}
