// Stand-in for Play services' GoogleApiAvailability (the app's name for it): availability and the error dialog of a failed check.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

public class PlayServicesChecker extends ServicesAvailability {
    public static final PlayServicesChecker INSTANCE = new PlayServicesChecker();

    /** isGooglePlayServicesAvailable */
    public int getStatus(android.content.Context context, int minVersion) {
        return checkAvailability(context, minVersion);
    }

    /** The dialog for a failed check: its button opens the fix for result requestCode; none for 0. */
    public Dialog getErrorDialog(Activity activity, int code, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        if (code == 0) return null;
        Intent fix = getResolutionIntent(code, activity, "d");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(ServicesErrorText.getMessage(activity, code));
        if (cancelListener != null) builder.setOnCancelListener(cancelListener);
        if (fix != null) builder.setPositiveButton(ServicesErrorText.getButtonText(activity, code), (dialog, which) -> {
            try {
                activity.startActivityForResult(fix, requestCode);
            } catch (ActivityNotFoundException e) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }
}
