package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.pellafen.susanin.R;

/** The voice help pause: position p is 10 + 10 p seconds, stored as the string pref_pause_sound_help. */
public final class IntervalProgressListener implements Consumer<Integer> {
    public final SharedPreferences preferences;
    public final TextView valueView;
    public final Activity activity;

    public IntervalProgressListener(SharedPreferences preferences, TextView valueView, Activity activity) {
        this.preferences = preferences;
        this.valueView = valueView;
        this.activity = activity;
    }

    @Override
    public void accept(Integer progress) {
        int seconds = 10 + progress * 10;
        preferences.edit().putString("pref_pause_sound_help", String.valueOf(seconds)).apply();
        valueView.setText(activity.getString(R.string.seconds_format, seconds));
    }
}
