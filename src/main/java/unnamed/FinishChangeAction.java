package unnamed;

import android.widget.TextView;

import com.pellafen.susanin.R;

/** The voice-help finish bar: 1 + progress metres from the point where guidance ends (PREF_OFF_DISTANCE). */
public final class FinishChangeAction implements Consumer<Integer> {
    public final int kind;
    public final RouteNavigator navigator;
    public final TextView valueText;

    public FinishChangeAction(int kind, RouteNavigator navigator, TextView valueText) {
        this.kind = kind;
        this.navigator = navigator;
        this.valueText = valueText;
    }

    @Override
    public void accept(Integer progress) {
        navigator.finishDistance = 1 + progress;
        navigator.preferences.edit().putInt("PREF_OFF_DISTANCE", navigator.finishDistance).apply();
        valueText.setText(navigator.context.getString(R.string.meters_format, navigator.finishDistance));
    }
}
