/*
 * Stores incoming window insets on the DrawerLayout, draws a status bar background only when the
 * top inset is positive, lays the layout out again and returns the insets consumed.
 */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements android.view.View.OnApplyWindowInsetsListener {
    @Override
    public final android.view.WindowInsets onApplyWindowInsets(android.view.View view, android.view.WindowInsets window) {
        DrawerLayout layout = (DrawerLayout) view;
        boolean bool = window.getSystemWindowInsetTop() > 0;
        layout.mLastInsets = window;
        layout.mDrawStatusBarBackground = bool;
        // Drawing is skipped only when there is neither a status bar background nor a background
        // drawable.
        layout.setWillNotDraw((!bool) && (layout.getBackground() == null));
        layout.requestLayout();
        return window.consumeSystemWindowInsets();
    }
}
