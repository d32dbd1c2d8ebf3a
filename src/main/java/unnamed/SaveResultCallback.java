package unnamed;

import com.pellafen.susanin.R;

/** The Drive-only points are saved on the device (SaveToDbConsumer): the merged points then go up to the Drive file. */
public final class SaveResultCallback implements Callback2 {
    public final DriveSyncDialogFragment host;
    public final TrackSetting setting;
    public final ItemLists items;
    public final Integer choice;

    public SaveResultCallback(DriveSyncDialogFragment host, TrackSetting setting, ItemLists items, Integer choice) {
        this.host = host;
        this.setting = setting;
        this.items = items;
        this.choice = choice;
    }

    @Override
    public void accept(Object saved) {
        host.postOptionChange(R.string.progress_save_to_db, false);
        host.postOptionChange(R.string.progress_uploading_points_to_cloud, true);
        host.driveClient.uploadPoints(items.getAllItems(), setting.fileId, new UploadResultConsumer2(host, items, 0));
    }
}
