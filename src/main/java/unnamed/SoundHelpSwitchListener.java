package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/** The voice help switch of the settings dialog: stored as pref_sound_help_switch. */
public final class SoundHelpSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences preferences;

    public SoundHelpSwitchListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtil.putBoolean(preferences, "pref_sound_help_switch", isChecked);
    }
}
