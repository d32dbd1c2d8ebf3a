/*
 * Reports the result of a cloud points operation on a DriveSyncDialogFragment once accept receives
 * a result string. The mode picks the report. Modes 0 and 1 describe an upload and count
 * points.prefixItems. Any other mode describes a removal and counts points.primaryItems. In every
 * mode, showProgress is first called with false for the matching progress text. A null result then
 * shows the formatted success message, and a non-null result is shown as a toast.
 */
package unnamed;

import android.content.Context;

import com.pellafen.susanin.R;

public final class CloudPointsCallback implements Consumer2 {

    public final int mode;
    public final DriveSyncDialogFragment owner;
    public final ItemLists points;

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                DriveSyncDialogFragment fragment = owner;
                ItemLists lists = points;
                // The result is an error message; null means the operation succeeded, and any
                // other text is shown to the user as it stands.
                String error = (String) o;
                fragment.showProgress(R.string.progress_uploading_points_to_cloud, false);
                if (error == null) {
                    Context context = fragment.u();
                    // The success text gets one format argument, the item count, so a list of 12
                    // prefix items is reported as 12.
                    ClientInfoFormatter.showFormatted(fragment, R.string.uploaded_points_cloud_format,
                            new Object[]{lists.prefixItems.size()}, context, false, false);
                } else {
                    Toasts.show(fragment.u(), error);
                }
                return;
            }
            case 1: {
                DriveSyncDialogFragment fragment = owner;
                ItemLists lists = points;
                String error = (String) o;
                fragment.showProgress(R.string.progress_uploading_points_to_cloud, false);
                if (error == null) {
                    Context context = fragment.u();
                    ClientInfoFormatter.showFormatted(fragment, R.string.uploaded_points_cloud_format,
                            new Object[]{lists.prefixItems.size()}, context, false, false);
                } else {
                    Toasts.show(fragment.u(), error);
                }
                return;
            }
            default: {
                DriveSyncDialogFragment fragment = owner;
                ItemLists lists = points;
                String error = (String) o;
                // Every mode other than 0 and 1, negative values included, reports a removal.
                fragment.showProgress(R.string.progress_removing_points_from_cloud, false);
                if (error == null) {
                    Context context = fragment.u();
                    ClientInfoFormatter.showFormatted(fragment, R.string.removed_points_cloud_format,
                            new Object[]{lists.primaryItems.size()}, context, false, false);
                } else {
                    Toasts.show(fragment.u(), error);
                }
                return;
            }
        }
    }

    public CloudPointsCallback(DriveSyncDialogFragment owner, ItemLists points, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.points = points;
    }
}
