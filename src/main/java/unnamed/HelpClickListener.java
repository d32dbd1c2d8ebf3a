package unnamed;

import android.app.Activity;
import android.view.View;

import com.pellafen.susanin.R;

public final class HelpClickListener implements View.OnClickListener {

    public final int mode;
    public final Activity activity;

    public HelpClickListener(HostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 shows the new-sound help. Any other mode falls back to the short help summary.
        switch (mode) {
            case 0:
                HelpDialogs.show(activity, R.string.new_sound_help_summary);
                break;
            default:
                HelpDialogs.show(activity, R.string.summary_short_help);
                break;
        }
    }
}
