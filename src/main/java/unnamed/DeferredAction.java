/*
 * Bundles up to three untyped objects with an int kind so that one object can be handed around as
 * a callback and later finish one of several flows. As a Consumer, kind 1 closes a progress dialog
 * and then either reports that no maps were found or runs a follow-up. Any other kind closes an
 * import's database, clears the loading flag, posts refresh events and toasts the imported counts.
 * As a Runnable, the two-argument form runs its single target, while the four-argument form
 * finishes a backup restore.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.util.HashSet;

public final class DeferredAction implements Action, Runnable, Consumer {
    /**
     * Selects the branch. accept treats 1 specially and every other value as the import case,
     * while run never takes the single-target shortcut for kind 0.
     */
    public final int kind;
    /**
     * These slots hold different types depending on the kind and the entry point, and each branch
     * casts them, so a mismatch fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /** The two-argument form: 1 a Drive sign-out finished (the sync dialog shows the account again); 3 runs its target. */
    public DeferredAction(int type, Object target) {
        this(target, null, null, type);
    }

    public DeferredAction(Object first, Object second, Object third, int type) {
        this.kind = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 1:
                {
                    Dialog dialog = (ProgressDialog) this.first;
                    Context context = (Context) this.second;
                    Runnable onMapsFound = (Runnable) this.third;
                    // The count must be non-null; zero shows the no-maps message instead of
                    // running the follow-up.
                    Integer count = (Integer) value;
                    dialog.dismiss();
                    if (count.intValue() == 0) {
                        Messages.show(context, context.getString(R.string.dialog_message_no_maps_there));
                    } else {
                        onMapsFound.run();
                    }
                    return;
                }
            default:
                {
                    SQLiteDatabase database = (SQLiteDatabase) this.first;
                    SQLiteOpenHelper helper = (TrekDatabaseHelper) this.second;
                    Context context = (Context) this.third;
                    // counts holds treks, points and routes at indexes 0, 1 and 2, so it needs at
                    // least three entries.
                    int[] counts = (int[]) value;
                    // Both the database and its helper are closed before listeners are told that
                    // loading ended.
                    database.close();
                    helper.close();
                    MainActivity.isLoading = false;
                    EventDispatcher.getInstance().post(new TaggedValue(9));
                    EventDispatcher.getInstance().post(new TaggedValue(18));
                    EventDispatcher dispatcher = EventDispatcher.getInstance();
                    // Only the trek and route counts decide what to refresh; e.g. {3, 10, 0} asks
                    // for treks but not routes.
                    boolean hasTreks = counts[0] > 0;
                    boolean hasRoutes = counts[2] > 0;
                    dispatcher.post(new RefreshRequestEvent(hasTreks, hasRoutes));
                    Toast.makeText(context,
                            context.getString(R.string.imported_treks) + " " + counts[0] + " " + context.getString(R.string.points)
                            + " " + counts[1] + " " + context.getString(R.string.routes) + " " + counts[2], Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    @Override
    public final void run() {
        // Only the two-argument form leaves second and third null; its target is then dispatched
        // by runtime type, and a target of neither type is ignored.
        if (this.second == null && this.third == null && this.kind != 0) {
            if (this.first instanceof DriveSyncDialogFragment) ((DriveSyncDialogFragment) this.first).refreshAccount();
            else if (this.first instanceof Runnable) ((Runnable) this.first).run();
            return;
        }
        androidx.fragment.app.l fragment = (CalendarFragment) this.first;
        ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.second;
        HashSet restoredKeys = (HashSet) this.third;

        // The progress dialog is dismissed and the app-wide flag set before the success message
        // offers its follow-up action.
        progressDialogHelper.dismiss();
        App.instance.dataRestored = true;
        HostActivity hostActivity = fragment.s();
        Messages.showWithAction(fragment.u(), R.string.message_backup_restore_success, new RestoreCallback(0, fragment, hostActivity));
        // When the restored set lacks "icons", the recent point shapes preference is cleared and
        // the points version is reset to 0.
        if (!restoredKeys.contains("icons")) {
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.u()).edit().putString("PREF_RECENT_POINT_SHAPES", null).putInt("PREF_POINTS_VERSION", 0).apply();
        }
        Log.d(CalendarFragment.TAG, "continueRestoreFlow: done" + restoredKeys);
    }
}
