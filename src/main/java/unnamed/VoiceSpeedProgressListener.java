package unnamed;

import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.Locale;

/** The voice speed (kind 0): position p is (p + 5) / 10, stored as the float PREF_VOICE_SPEED and shown in percent. */
public final class VoiceSpeedProgressListener implements Consumer<Integer> {
    public final int kind;
    public final SharedPreferences preferences;
    public final TextView valueView;

    public VoiceSpeedProgressListener(int kind, SharedPreferences preferences, TextView valueView) {
        this.kind = kind;
        this.preferences = preferences;
        this.valueView = valueView;
    }

    @Override
    public void accept(Integer progress) {
        float speed = (progress + 5) / 10.0f;
        preferences.edit().putFloat("PREF_VOICE_SPEED", speed).apply();
        valueView.setText(String.format(Locale.getDefault(), "%d%%", (int) (speed * 100.0f)));
    }
}
