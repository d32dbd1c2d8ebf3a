/*
 * Callback that routes one result value to an action chosen by kind, with the captured first and
 * second objects supplying the context. With the Consumer constructor, forward is true and every
 * result is passed straight to that consumer. Otherwise, kind 0 closes the map-loading activity on
 * success, kind 1 stores a new step distance for RouteNavigator, and any other kind stores a
 * circle count in the location icon settings.
 */
package unnamed;

import android.content.Intent;
import android.widget.TextView;

import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;
import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

import java.io.File;

public final class ResultConsumer implements Consumer2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /** the two-argument form: hands the result on to the consumer (OfflineMapsLoader 1, the route loader 4) */
    public final boolean forward;

    public ResultConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.forward = false;
    }

    /**
     * In this form kind is stored but accept never reads it, because forward short-circuits the
     * switch.
     */
    public ResultConsumer(Consumer consumer, int kind) {
        this.kind = kind;
        this.first = consumer;
        this.second = null;
        this.forward = true;
    }

    @Override
    public final void accept(Object obj) {
        if (forward) {
            ((Consumer) first).accept(obj);
            return;
        }
        switch (kind) {
            case 0:
                LoadMbtilesMapsActivity activity = (LoadMbtilesMapsActivity) first;
                File file = (File) second;
                Boolean bool = (Boolean) obj;
                int i = LoadMbtilesMapsActivity.DEFAULT_CODE;
                activity.getClass();
                // Only a true result sets the result code to -1 (Activity.RESULT_OK), adds the map
                // bounds and the file's absolute path as extras, and finishes the activity; false
                // leaves it open.
                if (bool) {
                    activity.setResult(-1,
                            new Intent()
                                    .putExtra("MAP_BOUNDS", activity.bounds)
                                    .putExtra("OZF_FILE_PATH", file.getAbsolutePath()));
                    activity.finish();
                    break;
                }
                break;
            case 1:
                RouteNavigator navigator = (RouteNavigator) first;
                TextView textView = (TextView) second;
                Integer i2 = (Integer) obj;
                String str = RouteNavigator.TAG;
                navigator.getClass();
                // The Integer is converted by StepValues.toMeters. The same meter value is then
                // kept in navigator.step, saved as a string with apply (an asynchronous write),
                // and shown through the meters_format string.
                int meters = StepValues.toMeters(i2);
                navigator.step = meters;
                navigator.preferences
                        .edit()
                        .putString("pref_step_sound_help", String.valueOf(meters))
                        .apply();
                textView.setText(navigator.activity.getString(R.string.meters_format, navigator.step));
                break;
            default:
                LocationIconPreference locationIconPreference = (LocationIconPreference) first;
                LocationIconPreference.IconSettings iconSettings = (LocationIconPreference.IconSettings) second;
                Integer i3 = (Integer) obj;
                locationIconPreference.getClass();
                // The circle count is written into the given settings object before saveSettings
                // persists it.
                iconSettings.circleCount = i3;
                locationIconPreference.saveSettings(iconSettings);
                break;
        }
    }
}
