package unnamed;

import android.widget.TextView;

import com.pellafen.susanin.R;

/** The voice-help step bar: the distance between announcements (pref_step_sound_help, metres as text). */
public final class StepChangeAction implements Consumer<Integer> {
    public final int kind;
    public final RouteNavigator navigator;
    public final TextView valueText;

    public StepChangeAction(int kind, RouteNavigator navigator, TextView valueText) {
        this.kind = kind;
        this.navigator = navigator;
        this.valueText = valueText;
    }

    @Override
    public void accept(Integer progress) {
        navigator.step = StepValues.toMeters(progress);
        navigator.preferences.edit().putString("pref_step_sound_help", String.valueOf(navigator.step)).apply();
        valueText.setText(navigator.context.getString(R.string.meters_format, navigator.step));
    }
}
