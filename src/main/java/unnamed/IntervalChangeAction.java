package unnamed;

import android.widget.TextView;

import com.pellafen.susanin.R;

/** The voice-help interval bar: 10 + 10 x progress seconds between announcements (pref_pause_sound_help, as text). */
public final class IntervalChangeAction implements Consumer<Integer> {
    public final int kind;
    public final RouteNavigator navigator;
    public final TextView valueText;

    public IntervalChangeAction(int kind, RouteNavigator navigator, TextView valueText) {
        this.kind = kind;
        this.navigator = navigator;
        this.valueText = valueText;
    }

    @Override
    public void accept(Integer progress) {
        navigator.interval = 10 + 10 * progress;
        navigator.preferences.edit().putString("pref_pause_sound_help", String.valueOf(navigator.interval)).apply();
        valueText.setText(navigator.context.getString(R.string.seconds_format, navigator.interval));
    }
}
