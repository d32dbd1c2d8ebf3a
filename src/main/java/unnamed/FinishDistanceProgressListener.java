package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.pellafen.susanin.R;

/** The finish distance: position p is p + 1 metres, stored as the int PREF_OFF_DISTANCE. */
public final class FinishDistanceProgressListener implements Consumer<Integer> {
    public final SharedPreferences preferences;
    public final TextView valueView;
    public final Activity activity;

    public FinishDistanceProgressListener(SharedPreferences preferences, TextView valueView, Activity activity) {
        this.preferences = preferences;
        this.valueView = valueView;
        this.activity = activity;
    }

    @Override
    public void accept(Integer progress) {
        int meters = progress + 1;
        preferences.edit().putInt("PREF_OFF_DISTANCE", meters).apply();
        valueView.setText(activity.getString(R.string.meters_format, meters));
    }
}
