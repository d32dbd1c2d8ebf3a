/*
 * Adapts a one-argument callback to one of several fixed actions, chosen by an index given at
 * construction, using up to three captured objects whose types depend on that index. A negative
 * index forwards the value to a wrapped Consumer. Index 0 treats the value as a choice code from a
 * drive sync dialog and either saves items to the local database or removes points from cloud
 * storage. Any other index stores and displays a step length.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.pellafen.susanin.R;

public final class ConsumerAdapter implements Consumer2 {

    public final int index;

    public final Object first;

    public final Object second;

    public final Object third;

    public ConsumerAdapter(Object obj, Object obj2, Object obj3, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /** The two-argument form: hands the result on to the consumer. */
    public ConsumerAdapter(Consumer consumer, int i) {
        // For any i of 0 or more the stored index is negative (i = 0 gives -1, i = 3 gives -4), so
        // accept always forwards straight to the consumer.
        this(consumer, null, null, -1 - i);
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj) {
        if (this.index < 0) {
            ((Consumer) this.first).accept(obj);
            return;
        }
        switch (this.index) {
            case 0:
                DriveSyncDialogFragment driveSyncDialogFragment = (DriveSyncDialogFragment) this.first;
                ItemLists asyncResult = (ItemLists) this.second;
                TrackSetting driveSyncConfig = (TrackSetting) this.third;
                Integer num = (Integer) obj;
                String str = DriveSyncDialogFragment.TAG;
                // Choice 0 saves the secondary items through TrekDatabaseHelper, and choice 1
                // removes the primary items from the cloud file named by fileId; both show a
                // progress message first and register their work with the dialog's disposables.
                if (num.intValue() == 0) {
                    driveSyncDialogFragment.showProgress(R.string.progress_save_to_db, true);
                    driveSyncDialogFragment.disposables.add(new TrekDatabaseHelper(driveSyncDialogFragment.u()).observeGroupsAsync(new DriveSyncCallback(driveSyncDialogFragment, 2), asyncResult.secondaryItems));
                    return;
                } else if (num.intValue() != 1) {
                    driveSyncDialogFragment.v0(false, false);
                    return;
                } else {
                    driveSyncDialogFragment.showProgress(R.string.progress_removing_points_from_cloud, true);
                    driveSyncDialogFragment.driveClient.removePoints(asyncResult.primaryItems, driveSyncConfig.fileId, new CloudPointsCallback(driveSyncDialogFragment, asyncResult, 2));
                    return;
                }
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) this.first;
                TextView textView = (TextView) this.second;
                Activity activity = (Activity) this.third;
                Integer num2 = (Integer) obj;
                // The value is converted once for storage, as a string under pref_step_sound_help,
                // and again for the meters_format label.
                sharedPreferences.edit().putString("pref_step_sound_help", String.valueOf(StepValues.toMeters(num2.intValue()))).apply();
                textView.setText(activity.getString(R.string.meters_format, Integer.valueOf(StepValues.toMeters(num2.intValue()))));
                return;
        }
    }
}
