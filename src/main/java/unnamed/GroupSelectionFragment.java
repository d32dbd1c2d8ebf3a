/*
 * Lets the user pick tracks and move them into one group. The inherited list loads every track,
 * and rows are marked through a SelectionActionMode. onConfirm then writes groupId into the groups
 * column of each picked track's row in treksDescriptionTable. Confirm, cancel and back each call
 * v.R() and then the optional onDoneCallback; back first removes this fragment in a transaction. M
 * copies pendingGroupId into groupId, so that value is what a later confirm writes.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.util.ArrayList;
import java.util.HashSet;

public class GroupSelectionFragment extends ListTrekFragment implements SelectionActionMode.SelectionListener {

    /**
     * Target group written by onConfirm; it stays -1 until M copies in pendingGroupId.
     */
    public int groupId = -1;
    /**
     * Keys are indexes into trekList held as strings, which onConfirm parses back with
     * Integer.parseInt.
     */
    public HashSet<String> selectedIds;
    public SelectionActionMode selectionMode;
    public Runnable onDoneCallback;


    @Override
    public final void N() {
        if (selectionMode != null) selectionMode.actionMode.finish(); // none while no track is offered
        super.N();
    }

    /**
     * Leaves the database untouched and only closes the screen flow.
     */
    @Override
    public final void onCancel() {
        v.R();
        if (onDoneCallback != null) {
            onDoneCallback.run();
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Unlike onCancel, this also removes this fragment before notifying, and it reports the
        // back press as handled.
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(v);
        transaction.n(this);
        transaction.i();
        v.R();
        if (onDoneCallback != null) {
            onDoneCallback.run();
        }
        return true;
    }

    @Override
    public final void onConfirm() {
        // Opens a writable database for this one call and closes it, and its helper, once every
        // update is done.
        SQLiteOpenHelper dbHelper = new TrekDatabaseHelper(u());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("groups", groupId);
        for (String key : selectedIds) {
            // Each key maps to a track's position, which selects the row. One ContentValues
            // holding the group id serves every update, and an empty selection writes nothing.
            // Example: key "2" updates the row whose position is that of trekList.get(2).
            db.update("treksDescriptionTable", contentValues, "position =? ",
                    new String[]{String.valueOf(trekList.get(Integer.parseInt(key)).position)});
            Log.d(TAG, "addItemsToGroup: id = " + key);
        }
        contentValues.clear();
        db.close();
        dbHelper.close();
        v.R();
        if (onDoneCallback != null) {
            onDoneCallback.run();
        }
    }

    @Override
    public final void onDataLoaded(ArrayList<GridLayoutManagerRef> items) {
        if (items.size() > 0) {
            // The first non-empty load creates the list, the selection mode and the adapter. Later
            // loads refill the same list, clear selectedIds and notify the existing adapter.
            if (trekList == null) {
                trekList = new ArrayList<>();
                trekList.addAll(items);
                selectionMode = new SelectionActionMode(s(), this);
                allTreksFragment.recyclerView.setAdapter(new SelectableAdapter(trekList,
                        selectedIds,
                        selectionMode));
            } else {
                trekList.clear();
                trekList.addAll(items);
                selectedIds.clear();
                allTreksFragment.recyclerView.getAdapter().d();
            }
        } else {
            // An empty load swaps in a message row and leaves trekList, selectionMode and
            // selectedIds as they were.
            allTreksFragment.recyclerView.setAdapter(new ClickTarget(B(R.string.empty_list_trak_message), null));
        }
    }

    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        // Created once here, so the adapter, the reload path and onConfirm all share the same set.
        selectedIds = new HashSet<>();
    }

    @Override
    public final View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pending id is taken once and reset, so a second M without a new pendingGroupId gives
        // groupId -1.
        groupId = pendingGroupId;
        pendingGroupId = -1;
        // The loader reads the inherited id: -1 offers every track. The title stays the shown
        // group's rather than the "all tracks" one that -1 would give.
        CharSequence title = ((BaseActivity) s()).getActionBarHolder().bar.getTitle();
        super.groupId = -1;
        View view = super.M(inflater, container, savedInstanceState);
        actionBar.setTitle(title);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.setBackgroundResource(R.color.bg_grey_system);
    }
}
