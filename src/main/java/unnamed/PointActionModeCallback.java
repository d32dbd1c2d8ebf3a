package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.pellafen.susanin.R;

import java.util.HashMap;

/**
 * The points list's selection mode, started by a long press on a point (checked first). Its items post
 * ActionModeListPointEvent on the checked points: 0 export, 1 delete (after the question, DialogClickHandler 1),
 * 2 share, 3 move to a group, 5 rename, 6 show on map; closing the mode otherwise posts 4 (nothing to do but
 * end the selection).
 */
public final class PointActionModeCallback extends ActionModeHelper {
    /** The checked points by id: the base's payload, which the delete question posts. */
    @SuppressWarnings("unchecked")
    public final HashMap<String, SavedPoint> checkedMap = (HashMap) payload;
    public MenuItem renameItem;
    public MenuItem mapItem;

    public PointActionModeCallback(HostActivity activity, SavedPoint point) {
        super(activity);
        checkedMap.put(String.valueOf(point.id), point);
        actionMode = activity.startActionMode(this);
        if (actionMode != null) actionMode.setTitle("1");
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.list_points_action_mode, menu);
        renameItem = menu.findItem(R.id.item_rename);
        mapItem = menu.findItem(R.id.item_show_on_map);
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
            askDelete(new DialogClickHandler(1, this));
            return true;
        }
        int action = id == R.id.item_export ? 0 : id == R.id.item_share ? 2
                : id == R.id.item_move_to_group ? 3 : id == R.id.item_rename ? 5 : id == R.id.item_show_on_map ? 6 : -1;
        if (action < 0) return false;
        confirmed = true;
        EventBus.getDefault().post(new ActionModeListPointEvent<>(new HashMap<>(checkedMap), action));
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (!confirmed) {
            confirmed = true;
            EventBus.getDefault().post(new ActionModeListPointEvent<>(checkedMap, 4));
        }
    }
}
