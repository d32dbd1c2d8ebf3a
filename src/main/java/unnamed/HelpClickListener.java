/*
 * Shows one of three help dialogs on click; which one depends on the mode fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.pellafen.susanin.R;

public final class HelpClickListener implements View.OnClickListener {

    public final int mode;
    public final Activity activity;

    public HelpClickListener(Object host, int mode) {
        this.mode = mode;
        // A RouteNavigator host is replaced by its activity; any other host is cast, so it must be
        // an Activity or null.
        this.activity = host instanceof RouteNavigator ? ((RouteNavigator) host).activity : (Activity) host;
    }

    /** The ruler's help (mode 2); the activity is the clicked view's. */
    public HelpClickListener() {
        this(null, 2);
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 shows the new-sound help and mode 2 the ruler help; 1 or any other value shows
        // the short help.
        switch (mode) {
            case 0:
                HelpDialogs.show(activity, R.string.new_sound_help_summary);
                break;
            case 2:
                HelpDialogs.show(v.getContext(), R.string.ruler_help);
                break;
            default:
                HelpDialogs.show(activity, R.string.summary_short_help);
                break;
        }
    }
}
