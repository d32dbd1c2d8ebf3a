package unnamed;

import com.pellafen.susanin.R;

/**
 * The Drive upload choice when Drive holds points the device lacks (drive_upload_some_points):
 * 0 uploads every point and saves the Drive-only ones here, 1 uploads the device's points only
 * (the Drive-only ones go), anything else closes the dialog.
 */
public class UploadChoiceListener implements Consumer2 {
    public final int kind;
    public final DriveSyncDialogFragment fragment;
    public final ItemLists items;
    public final TrackSetting setting;

    public UploadChoiceListener(DriveSyncDialogFragment fragment, ItemLists items, TrackSetting setting, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
        this.setting = setting;
    }

    @Override
    public void accept(Object choice) {
        int which = (Integer) choice;
        if (which == 0) {
            fragment.postOptionChange(R.string.progress_uploading_points_to_cloud, true);
            fragment.driveClient.uploadPoints(items.getAllItems(), setting.fileId, new UploadResultConsumer(fragment, items, 0));
        } else if (which == 1) {
            java.util.ArrayList device = new java.util.ArrayList<>(items.primaryItems);
            device.addAll(items.prefixItems);
            fragment.postOptionChange(R.string.progress_uploading_points_to_cloud, true);
            fragment.driveClient.uploadPoints(device, setting.fileId, new UploadResultConsumer2(fragment, items, 0));
        } else {
            fragment.v0(false, false);
        }
    }
}
