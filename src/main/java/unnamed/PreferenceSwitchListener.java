package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/** A switch stored as a boolean preference: kind 0 is the short voice help (pref_short_help). */
public final class PreferenceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SharedPreferences preferences;

    public PreferenceSwitchListener(int kind, SharedPreferences preferences) {
        this.kind = kind;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 0) PreferenceUtil.putBoolean(preferences, "pref_short_help", isChecked);
    }
}
