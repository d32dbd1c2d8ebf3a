/*
 * Checkbox listener for the short-help option: each toggle copies the checked state into the
 * navigator's shortHelp field and saves it as the boolean preference pref_short_help.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ShortHelpListener implements CompoundButton.OnCheckedChangeListener {
    public final RouteNavigator holder;

    public ShortHelpListener(RouteNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.shortHelp = isChecked;
        PreferenceUtil.putBoolean(holder.preferences, "pref_short_help", isChecked);
    }


}
