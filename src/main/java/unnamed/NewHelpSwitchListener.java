package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import java.util.concurrent.atomic.AtomicBoolean;

/** The new voice help switch: stored as PREF_NEW_HELP; a change the code makes itself (flag set) is not stored. */
public final class NewHelpSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AtomicBoolean setByCode;
    public final Activity activity;
    public final SharedPreferences preferences;
    public final Dialog dialog;

    public NewHelpSwitchListener(AtomicBoolean setByCode, Activity activity, SharedPreferences preferences, Dialog dialog) {
        this.setByCode = setByCode;
        this.activity = activity;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (setByCode.getAndSet(false)) return;
        PreferenceUtil.putBoolean(preferences, "PREF_NEW_HELP", isChecked);
    }
}
