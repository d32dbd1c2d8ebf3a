package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.pellafen.susanin.R;

import java.util.HashMap;

/**
 * A list's selection mode. The tracks list's (the three-argument form) hands its items to the
 * callback as ActionModeListPointEvent on the checked tracks: 0 export, 1 delete (after a
 * confirmation), 2 share, 3 move to a group, 5 rename; closing the mode otherwise hands on 4.
 */
public class ActionModeHelper implements ActionMode.Callback {
    public final HostActivity activity;
    public ActionMode actionMode;
    public MenuItem firstItem;
    public boolean finishedByAction;
    /** The tracks list's mode, its rename item (one track only) and the checked tracks by position. */
    public ActionMode mode;
    public MenuItem menuItem;
    public final HashMap<String, GridLayoutManagerRef> selected = new HashMap<>();
    public final HashMap<String, GridLayoutManagerRef> payload = selected;
    public Consumer2 callback;
    public boolean confirmed;

    public ActionModeHelper(HostActivity activity) {
        this.activity = activity;
    }

    public ActionModeHelper(HostActivity activity, GridLayoutManagerRef item, Consumer2 callback) {
        this(activity);
        this.callback = callback;
        selected.put(String.valueOf(item.position), item);
        TrekAdapter.checked = selected;
        mode = actionMode = activity.startActionMode(this);
        if (mode != null) mode.setTitle("1");
    }

    /** The question before deleting the checked items; ok goes on with the delete. */
    public final void askDelete(DialogInterface.OnClickListener ok) {
        askDelete(activity, selected.size(), ok);
    }

    /** The question before deleting count checked items of a list (the routes' selection mode asks it too). */
    public static void askDelete(Context context, int count, DialogInterface.OnClickListener ok) {
        new AlertDialog.Builder(context).setTitle(R.string.attention)
                .setMessage(context.getString(R.string.delete_items_message_start) + " " + count)
                .setPositiveButton(android.R.string.ok, ok)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Ends the selection mode (actionMode: both the tracks' and the points' forms set it). */
    public final void finish() {
        if (actionMode != null) actionMode.finish();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.list_points_action_mode, menu);
        menu.findItem(R.id.item_show_on_map).setVisible(false);
        menuItem = firstItem = menu.findItem(R.id.item_rename);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_delete) {
            askDelete(new DialogClickListener(0, this));
            return true;
        }
        int action = id == R.id.item_export ? 0 : id == R.id.item_share ? 2 : id == R.id.item_move_to_group ? 3 : id == R.id.item_rename ? 5 : -1;
        if (action < 0) return false;
        confirmed = finishedByAction = true;
        callback.accept(new ActionModeListPointEvent<>(new HashMap<>(selected), action));
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (!confirmed && callback != null) {
            confirmed = true;
            callback.accept(new ActionModeListPointEvent<>(selected, 4));
        }
    }
}
