// Stand-in for the AndroidX OnApplyWindowInsetsListener (compat insets).
package unnamed;

import android.view.View;

public interface InsetsListener {
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
