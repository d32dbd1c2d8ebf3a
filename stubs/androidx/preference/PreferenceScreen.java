// Stand-in for the AndroidX PreferenceScreen: a group that, nested, opens as its own screen.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A nested screen's row opens it: the fragment's onNavigateToScreen. */
    @Override
    void click() {
        if (isEnabled() && fragment != null) fragment.j(this);
    }
}
