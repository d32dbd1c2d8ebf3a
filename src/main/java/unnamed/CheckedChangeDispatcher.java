package unnamed;

import android.widget.CompoundButton;

/** A switch of the pointer's voice-help dialog; kind 1: speech on or off (pref_sound_help_switch). */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 1) {
            RouteNavigator navigator = (RouteNavigator) target;
            navigator.enabled = isChecked;
            navigator.preferences.edit().putBoolean("pref_sound_help_switch", isChecked).apply();
            if (!isChecked && navigator.textToSpeech != null) navigator.textToSpeech.stop();
        }
    }
}
