package unnamed;

import android.widget.TextView;

import java.util.Locale;

/** The voice-help speed bar: speech rate 0.5 + 0.1 x progress (PREF_VOICE_SPEED), shown in percent. */
public final class VoiceSpeedChangeAction implements Consumer<Integer> {
    public final int kind;
    public final RouteNavigator navigator;
    public final TextView valueText;

    public VoiceSpeedChangeAction(int kind, RouteNavigator navigator, TextView valueText) {
        this.kind = kind;
        this.navigator = navigator;
        this.valueText = valueText;
    }

    @Override
    public void accept(Integer progress) {
        navigator.voiceSpeed = 0.5f + 0.1f * progress;
        navigator.preferences.edit().putFloat("PREF_VOICE_SPEED", navigator.voiceSpeed).apply();
        if (navigator.textToSpeech != null) navigator.textToSpeech.setSpeechRate(navigator.voiceSpeed);
        valueText.setText(String.format(Locale.getDefault(), "%d%%", Math.round(navigator.voiceSpeed * 100)));
    }
}
