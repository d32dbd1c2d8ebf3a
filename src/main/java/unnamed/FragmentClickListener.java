package unnamed;

import android.view.View;

/**
 * Buttons of a screen by kind. Map screen: 0 the drawer button opens the drawer, 1 the menu button
 * shows the map's popup menu. Point description: 0 its back button leaves the screen.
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
        } else if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
            fragment.w().R();
        }
    }
}
