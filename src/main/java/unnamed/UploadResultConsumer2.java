/*
 * Consumer of a String outcome for DriveSyncDialogFragment. It calls postOptionChange with the
 * points-upload progress string and false. It then shows either a formatted count of
 * items.prefixItems or the string itself.
 */
package unnamed;

import android.content.Context;

import com.pellafen.susanin.R;

public final class UploadResultConsumer2 implements Consumer2 {
    public final int branch;
    public final DriveSyncDialogFragment fragment;
    public final ItemLists points;

    public UploadResultConsumer2(DriveSyncDialogFragment dialog, ItemLists items, int branch) {
        this.branch = branch;
        this.fragment = dialog;
        this.points = items;
    }

    @Override
    public final void accept(Object p1) {
        String str = (String) p1;
        // Every branch value, 0 or any other, runs identical steps, so branch has no effect on the
        // outcome.
        switch (branch) {
            case 0: {
                DriveSyncDialogFragment dialog = this.fragment;
                ItemLists items = this.points;
                dialog.postOptionChange(R.string.progress_uploading_points_to_cloud, false);
                // A null string selects the formatted message, filled with the prefixItems count
                // (for example 12); any non-null string is shown verbatim through
                // DialogUtils.showMessage.
                if (str == null) {
                    Context context = dialog.u();
                    // The argument array carries a single Integer for the format, and the two
                    // trailing false flags are passed as given.
                    ClientInfoFormatter.showFormatted(dialog, R.string.uploaded_points_cloud_format, new Object[]{items.prefixItems.size()}, context, false, false);
                    return;
                } else {
                    DialogUtils.showMessage(dialog.u(), str);
                    return;
                }
            }
            default: {
                DriveSyncDialogFragment dialog = this.fragment;
                ItemLists items = this.points;
                dialog.postOptionChange(R.string.progress_uploading_points_to_cloud, false);
                if (str == null) {
                    Context context = dialog.u();
                    ClientInfoFormatter.showFormatted(dialog, R.string.uploaded_points_cloud_format, new Object[]{items.prefixItems.size()}, context, false, false);
                    return;
                } else {
                    DialogUtils.showMessage(dialog.u(), str);
                    return;
                }
            }
        }
    }
}
