package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

/** The TTS check's Cancel: the check is not asked again. */
public final class CancelTtsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public CancelTtsClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceUtil.putBoolean(PreferenceManager.getDefaultSharedPreferences(activity), "PREF_CHECK_TTS", false);
    }
}
