// Stand-in for the AndroidX WindowInsetsCompat on the framework WindowInsets: the system window insets
// and (impl) the system gesture insets.
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class ViewInsets {
    public final Impl impl;

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public Insets getGestureInsets() {
            return insets.getSystemGestureInsets();
        }
    }

    public ViewInsets(WindowInsets insets) {
        impl = new Impl(insets);
    }

    public int getTop() { return impl.insets.getSystemWindowInsetTop(); }
    public int getBottom() { return impl.insets.getSystemWindowInsetBottom(); }
    public int getLeft() { return impl.insets.getSystemWindowInsetLeft(); }
    public int getRight() { return impl.insets.getSystemWindowInsetRight(); }
}
