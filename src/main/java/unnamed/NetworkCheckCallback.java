package unnamed;

import com.pellafen.susanin.R;

/**
 * The Drive sync buttons once the network is there: without a signed-in account the sign-in starts
 * (and this runs again after it); else the Drive points file is read, then kind 1 uploads (the
 * device's points compared with the Drive ones, ActionCallback 3) and kind 0 downloads (the
 * Drive-only points saved on the device).
 */
public final class NetworkCheckCallback implements Runnable {
    public final int kind;
    public final DriveSyncDialogFragment fragment;

    public NetworkCheckCallback(int kind, DriveSyncDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.accountSelected || fragment.driveClient == null) {
            fragment.pendingCallback = this;
            fragment.startSignIn();
            return;
        }
        if (!fragment.hasSelectedOption()) return;
        fragment.postOptionChange(R.string.progress_fetching_drive, true);
        fragment.driveClient.readFile(value -> onFileRead((TrackSetting) value), new DriveSyncCallback(fragment, 0));
    }

    public void onFileRead(TrackSetting setting) {
        fragment.postOptionChange(R.string.progress_fetching_drive, false);
        fragment.postOptionChange(R.string.progress_sync_with_existing_points, true);
        Consumer onItems = holder -> {
            ItemLists items = (ItemLists) holder;
            if (kind == 1) {
                new ActionCallback(3, fragment, setting).accept(items);
                return;
            }
            fragment.postOptionChange(R.string.progress_sync_with_existing_points, false);
            if (items.secondaryItems.isEmpty()) {
                DialogUtils.showMessage(fragment.u(), R.string.drive_sync_no_points_message);
                return;
            }
            fragment.postOptionChange(R.string.progress_save_to_db, true);
            fragment.disposables.add(new TrekDatabaseHelper(fragment.u()).observeGroupsAsync(new DispatchConsumer(0, fragment), items.secondaryItems));
        };
        fragment.disposables.add(new CallableSingle<>(new BackgroundTask2(2, fragment.u(), setting.points)).subscribeOn(ServiceRegistry.registry)
                .deliverOn(MainScheduler.getMainScheduler()).subscribe(onItems, new DriveSyncCallback(fragment, 0)));
    }
}
