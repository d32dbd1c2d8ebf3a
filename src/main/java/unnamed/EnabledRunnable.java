package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

/** Shows the location icon editor's row enabled or not, as its preference now is (greyed out when off). */
public final class EnabledRunnable implements Runnable {
    public final LocationIconPreference preference;
    public final boolean disableDependents;

    public EnabledRunnable(LocationIconPreference preference, boolean disableDependents) {
        this.preference = preference;
        this.disableDependents = disableDependents;
    }

    @Override
    public void run() {
        View row = preference.holderView;
        boolean enabled = preference.isEnabled();
        row.setAlpha(enabled ? 1.0f : 0.5f);
        setEnabled(row, enabled);
    }

    private static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setEnabled(group.getChildAt(i), enabled);
        }
    }
}
