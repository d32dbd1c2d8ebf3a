/*
 * Resolves, by reflection, the ActionBar methods that set the home-as-up indicator drawable and
 * the home action's content description. If either lookup fails, it falls back to finding the
 * up-indicator ImageView that sits beside the home view.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Method;

public final class ActionBarHelper {
    /**
     * Single-entry array holding the homeAsUpIndicator theme attribute, in the int-array form that
     * styled-attribute lookups take.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.homeAsUpIndicator};

    public static final class HomeIndicatorInfo {
        public Method setHomeAsUpIndicatorMethod;
        public Method setHomeActionContentDescriptionMethod;

        public ImageView upIndicatorView;

        /**
         * If the second lookup throws, the first Method stays set while the fallback search also
         * runs. If the first throws, both Method fields stay null.
         */
        public HomeIndicatorInfo(Activity activity) {
            try {
                this.setHomeAsUpIndicatorMethod = ActionBar.class.getDeclaredMethod("setHomeAsUpIndicator", Drawable.class);
                this.setHomeActionContentDescriptionMethod = ActionBar.class.getDeclaredMethod("setHomeActionContentDescription", Integer.TYPE);
            } catch (NoSuchMethodException e) {
                // Without the ActionBar methods, look for the up indicator image next to the home view
                View homeView = activity.findViewById(android.R.id.home);
                if (homeView == null) {
                    return;
                }
                // Assumes the home view's parent is a ViewGroup.
                ViewGroup parent = (ViewGroup) homeView.getParent();
                int childCount = parent.getChildCount();
                // Only the layout of the home view plus exactly one sibling is handled; any other
                // child count leaves upIndicatorView null.
                if (childCount != 2) {
                    return;
                }
                View first = parent.getChildAt(0);
                View second = parent.getChildAt(1);
                // Takes whichever of the two children is not the home view.
                View up = first.getId() == android.R.id.home ? second : first;
                if (up instanceof ImageView) {
                    this.upIndicatorView = (ImageView) up;
                }
            }
        }
    }
}
