package unnamed;

import com.pellafen.susanin.R;

import java.util.ArrayList;

/**
 * Shows the save progress and passes the route points to the database helper
 */
public final class SaveToDbConsumer implements Consumer2 {

    public final DriveSyncDialogFragment host;
    public final ItemLists task;
    public final TrackSetting callback;

    public SaveToDbConsumer(DriveSyncDialogFragment host, TrackSetting callback, ItemLists task) {
        this.host = host;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {

        DriveSyncDialogFragment host = this.host;
        ItemLists task = this.task;
        TrackSetting callback = this.callback;
        // The incoming value must be an Integer route id; anything else throws ClassCastException.
        Integer routeId = (Integer) value;

        String TAG = DriveSyncDialogFragment.TAG;

        // The progress message is posted before the database work starts.
        host.postOptionChange(
                R.string.progress_save_to_db,
                true
        );

        TrekDatabaseHelper dbHelper = new TrekDatabaseHelper(host.getContext());

        ArrayList<LocationEntry> secondaryLocationEntry = task.secondaryItems;

        // Only task.secondaryItems go to the helper. The route id and the caller's callback go to
        // SaveResultCallback.
        dbHelper.observeGroupsAsync(
                new SaveResultCallback(
                        host,
                        callback,
                        task,
                        routeId
                ),
                secondaryLocationEntry
        );
    }
}
