/*
 * Callback that moves the cloud-sync dialog through two stages, chosen by mode. Mode 0 gets the
 * upload result and clears the upload progress item. On success it starts saving secondaryItems to
 * the database, with a new mode-1 consumer as callback, and tracks that work in the fragment's
 * disposables. Mode 1 gets the save result, clears the save progress item, and shows how many
 * points were uploaded.
 */
package unnamed;

import android.content.Context;

import com.pellafen.susanin.R;

import java.util.ArrayList;

public final class UploadResultConsumer implements Consumer2 {
    public final int mode;
    public final DriveSyncDialogFragment fragment;
    public final ItemLists points;

    public UploadResultConsumer(DriveSyncDialogFragment driveSyncDialogFragment, ItemLists itemLists, int mode) {
        this.mode = mode;
        this.fragment = driveSyncDialogFragment;
        this.points = itemLists;
    }

    // mode 0: upload finished (null on success, otherwise an error message); other modes: points were saved to the database
    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                DriveSyncDialogFragment driveSyncDialogFragment = fragment;
                ItemLists itemLists = points;
                String str = (String) obj;
                String str2 = DriveSyncDialogFragment.TAG;
                // The upload progress item is cleared before branching, so it is removed on error
                // as well.
                driveSyncDialogFragment.postOptionChange(R.string.progress_uploading_points_to_cloud, false);
                if (str == null) {
                    driveSyncDialogFragment.postOptionChange(R.string.progress_save_to_db, true);
                    DisposableGroup disposableGroup = driveSyncDialogFragment.disposables;
                    TrekDatabaseHelper trekDatabaseHelper = new TrekDatabaseHelper(driveSyncDialogFragment.u());
                    ArrayList<LocationEntry> arrayList = itemLists.secondaryItems;
                    UploadResultConsumer saveCallback = new UploadResultConsumer(driveSyncDialogFragment, itemLists, 1);
                    // Only secondaryItems are saved; the save finishes by calling back into a
                    // mode-1 instance of this class.
                    disposableGroup.add(trekDatabaseHelper.observeGroupsAsync(saveCallback, arrayList));
                    return;
                }
                // On error the message is shown, and no save step or count message follows.
                DialogUtils.showMessage(driveSyncDialogFragment.u(), str);
                return;
            default:
                DriveSyncDialogFragment driveSyncDialogFragment2 = fragment;
                ItemLists itemLists2 = points;
                Integer num = (Integer) obj;
                String str3 = DriveSyncDialogFragment.TAG;
                driveSyncDialogFragment2.postOptionChange(R.string.progress_save_to_db, false);
                Context contextU = driveSyncDialogFragment2.u();
                int i = R.string.uploaded_points_cloud_format;
                // The count shown is the size of getAllItems() from the lists given at
                // construction; the incoming Integer is not used.
                int size = itemLists2.getAllItems().size();
                ClientInfoFormatter.showFormatted(driveSyncDialogFragment2, i, new Object[]{Integer.valueOf(size)}, contextU, false, false);
                return;
        }
    }
}
