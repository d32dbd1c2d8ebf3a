/*
 * Result callback for DriveSyncDialogFragment that handles one of two outcomes, chosen by type.
 * Type 0 receives the Throwable from a failed Drive file query. Any other type receives the
 * Integer count of removed points. Each branch casts its argument, so the caller must pass a value
 * that matches the type code.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.pellafen.susanin.R;

public final class DriveSyncCallback implements Consumer2 {
    public final int type;
    public final DriveSyncDialogFragment owner;

    @Override
    public final void accept(Object e) {
        switch (type) {
            case 0 : {
                DriveSyncDialogFragment fragment = this.owner;
                Throwable error = (Throwable) e;
                String str = DriveSyncDialogFragment.TAG;
                // Resets the fetching-drive progress option to false. It shows the error message
                // only when the fragment still has a context, then logs the failure with its stack
                // trace.
                fragment.postOptionChange(R.string.progress_fetching_drive, false);
                if (fragment.getContext() != null) {
                    Notifications.showMessage(fragment.getContext(), error.getMessage());
                }
                Log.e(DriveSyncDialogFragment.TAG, "Unable to query files.", error);
                return;
            }
            default : {
                DriveSyncDialogFragment fragment2 = this.owner;
                Integer removed = (Integer) e;
                String str2 = DriveSyncDialogFragment.TAG;
                Context context = fragment2.getContext();
                // Formats the removed count into removed_points_format and shows it via
                // ClientInfoFormatter. The context passed is null when the fragment is not
                // attached.
                ClientInfoFormatter.showFormatted(fragment2, R.string.removed_points_format, new Object[]{removed}, context, false, false);
                return;
            }
        }
    }

    public DriveSyncCallback(DriveSyncDialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
