// Stand-in for the AppCompat ActionBarDrawerToggle on a Toolbar: its navigation button shows the arrow
// drawable and opens or closes the start drawer; the drawer's moves set the arrow's progress.
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    public final Delegate delegate;
    // the content descriptions R8 folded into the constructor are not known here: none is given
    public final int openDescription = 0, closeDescription = 0;
    public boolean warnedNoIcon;

    /** The toolbar the toggle's icon is shown on. */
    public static class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return true;
        }

        public void setNavigationIcon(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }
    }

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        arrowDrawable = new ArrowDrawable(toolbar.getContext());
        delegate = new Delegate(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = drawerLayout.e(Gravity.START);
            if (drawer != null && DrawerLayout.n(drawer)) drawerLayout.c();
            else drawerLayout.r();
        });
    }

    public void setPosition(float position) {
        arrowDrawable.setProgress(position);
    }

    @Override public void onDrawerSlide(View drawerView, float slideOffset) { setPosition(Math.min(1f, Math.max(0f, slideOffset))); }
    @Override public void onDrawerOpened(View drawerView) { setPosition(1f); }
    @Override public void onDrawerClosed(View drawerView) { setPosition(0f); }
    @Override public void onDrawerStateChanged(int newState) { }
}
