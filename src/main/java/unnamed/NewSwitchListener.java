package unnamed;

import android.widget.CompoundButton;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The "new help" switch of the pointer's voice-help dialog: stores PREF_NEW_HELP (the map then
 * stops the pointer and changes the guide) and closes the dialog; the flag skips changes the code
 * itself makes.
 */
public final class NewSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final RouteNavigator navigator;
    public final AtomicBoolean checkedInUserCode;

    public NewSwitchListener(RouteNavigator navigator, AtomicBoolean checkedInUserCode) {
        this.navigator = navigator;
        this.checkedInUserCode = checkedInUserCode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (checkedInUserCode.get()) return;
        if (navigator.dialog != null) navigator.dialog.dismiss();
        navigator.preferences.edit().putBoolean("PREF_NEW_HELP", isChecked).apply();
    }
}
