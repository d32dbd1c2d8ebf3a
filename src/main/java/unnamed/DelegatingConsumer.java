/*
 * Routes one consumed value to one of two fragment actions chosen by kind, with first and second
 * carrying extra arguments whose types depend on kind. Kind 0 expects a DriveSyncDialogFragment
 * owner, ItemLists and TrackSetting, and treats the value as an Integer choice. Any other kind
 * expects a SettingsFragment owner, SharedPreferences and a String key, and treats the value as a
 * Boolean. The casts in accept throw ClassCastException when the constructor arguments do not
 * match the kind.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.SettingsFragment;

public final class DelegatingConsumer implements Consumer2 {
    public final int kind;


    public final Fragment owner;
    public final Object first;

    public final Object second;


    @Override
    public final void accept(Object obj2) {
        int i = kind;
        Fragment owner = this.owner;
        if (i != 0) {

            SettingsFragment settingsFragment = (SettingsFragment) owner;

            SharedPreferences sharedPreferences = (SharedPreferences) this.first;

            String str = (String) this.second;
            int stateCode = SettingsFragment.ZERO;
            Boolean bool = (Boolean) obj2;
            // A false value does nothing.
            if (bool.booleanValue()) {
                ListRemovalTask task = new ListRemovalTask(sharedPreferences, str, 0);


                // Only the key "7" goes to the offline map dialog; every other key opens the
                // subscription dialog, and both receive the same removal task.
                boolean z = "7".equals(str);

                DialogHost host = settingsFragment.k0().s();

                if (z) {
                    OfflineMapFragment.showOfflineMap(host, task);
                } else {
                    SubscriptionDialogLauncher.show(host, task);
                }

            }
        } else {
            DriveSyncDialogFragment driveSyncDialogFragment = (DriveSyncDialogFragment) owner;

            ItemLists dataSync = (ItemLists) this.first;
            TrackSetting settings = (TrackSetting) this.second;
            Integer num = (Integer) obj2;
            String str2 = DriveSyncDialogFragment.TAG;
            int intValue = num.intValue();
            if (intValue == 0) {
                // Choice 0 shows a saving progress message, then saves the secondary items through
                // the database helper and keeps the returned handle in the fragment's disposables.
                driveSyncDialogFragment.postOptionChange(R.string.progress_save_to_db, true);
                CompositeDisposable compositeDisposable = driveSyncDialogFragment.disposables;
                TrekDatabaseHelper trekDatabaseHelper = new TrekDatabaseHelper(driveSyncDialogFragment.u());
                compositeDisposable.add(trekDatabaseHelper.observeGroupsAsync(new DispatchConsumer(0, driveSyncDialogFragment), dataSync.secondaryItems));
            } else if (intValue == 1) {
                // Choice 1 runs a background task for the setting's fileId on the drive client's
                // executor, then reports success and failure to the same handler on the
                // main-thread executor.
                driveSyncDialogFragment.postOptionChange(R.string.progress_removing_points_from_cloud, true);
                FileCreator fileCreator = driveSyncDialogFragment.driveClient;
                String str3 = settings.fileId;
                RemovalResultHandler handler = new RemovalResultHandler(driveSyncDialogFragment, dataSync, 1);
                TaskHandle task = TaskFactory.call(fileCreator.executor, new BackgroundTask2(1, fileCreator, str3));
                ObserverAdapter observerAdapter = new ObserverAdapter(handler);
                MainThreadExecutor executor = MainExecutors.mainThread;
                task.addOnSuccessListener(executor, observerAdapter);
                task.addOnFailureListener(executor, new CallbackWrapper(handler, 2));
            } else {
                // Every other choice, including negative values, ends up here.
                driveSyncDialogFragment.v0(false, false);
            }
        }

    }

    /**
     * The argument order differs from the field order: kind is passed last.
     */
    public DelegatingConsumer(Fragment owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
