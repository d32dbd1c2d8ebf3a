package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.pellafen.susanin.R;

import java.util.HashMap;

/**
 * The routes list's selection mode: its items hand the checked routes (by id) to the handler with
 * the action 0 export, 1 delete (after a confirmation), 2 share, 5 rename (one route); closing the
 * mode otherwise hands on 4.
 */
public final class SubscriptionHolder implements ActionMode.Callback {
    public final HostActivity activity;
    public final Acceptor<Integer, HashMap<String, StoredRecord>> handler;
    public final HashMap<String, StoredRecord> selected = new HashMap<>();
    public ActionMode mode;
    public MenuItem renameItem;
    public boolean done;

    public SubscriptionHolder(HostActivity activity, StoredRecord first, Acceptor<Integer, HashMap<String, StoredRecord>> handler) {
        this.activity = activity;
        this.handler = handler;
        selected.put(String.valueOf(first.id), first);
        mode = activity.startActionMode(this);
        if (mode != null) mode.setTitle("1");
    }

    /** A route was checked or unchecked; the mode ends with the last one. */
    public final void toggle(StoredRecord record) {
        String key = String.valueOf(record.id);
        if (record.locked) selected.put(key, record);
        else selected.remove(key);
        if (selected.isEmpty()) {
            dispose();
        } else if (mode != null) {
            mode.setTitle(String.valueOf(selected.size()));
            if (renameItem != null) renameItem.setVisible(selected.size() < 2);
        }
    }

    public final void dispose() {
        if (mode != null) mode.finish();
    }

    public final void send(int action) {
        done = true;
        handler.accept(action, new HashMap<>(selected));
        dispose();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.list_points_action_mode, menu);
        menu.findItem(R.id.item_show_on_map).setVisible(false);
        menu.findItem(R.id.item_move_to_group).setVisible(false);
        renameItem = menu.findItem(R.id.item_rename);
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
            ActionModeHelper.askDelete(activity, selected.size(), (d, w) -> send(1));
            return true;
        }
        int action = id == R.id.item_export ? 0 : id == R.id.item_share ? 2 : id == R.id.item_rename ? 5 : -1;
        if (action < 0) return false;
        send(action);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (!done) {
            done = true;
            handler.accept(4, new HashMap<>(selected));
        }
    }
}
