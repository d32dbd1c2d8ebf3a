package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

/**
 * OK of the delete-groups question: the selected groups leave their table; their points (or treks)
 * stay, without a group, and the points' tag links go too. The list drops them and the mode ends.
 */
public final class DeleteGroupsListener implements DialogInterface.OnClickListener {
    public final GroupActionModeHelper helper;

    public DeleteGroupsListener(GroupActionModeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PointsListFragment fragment = (PointsListFragment) helper.callback;
        String table = fragment.getTableName();
        boolean points = "GROUP_POINTS_TABLE".equals(table);
        TrekDatabaseHelper dbHelper = new TrekDatabaseHelper(fragment.u());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (Object key : helper.selectedItems.keySet()) {
            String[] id = {(String) key};
            db.delete(table, "id = ?", id);
            db.execSQL("UPDATE " + (points ? "savedpoints" : "treksDescriptionTable") + " SET groups = NULL WHERE groups = ?", id);
            if (points) db.delete("gpcr", "t_id = ?", id);
        }
        db.close();
        dbHelper.close();
        for (Iterator<GroupItemEvent> it = fragment.groups.iterator(); it.hasNext(); ) {
            if (helper.selectedItems.containsKey(String.valueOf(it.next().id))) it.remove();
        }
        fragment.clearSelection(false);
        helper.finishedByAction = true;
        if (helper.actionMode != null) helper.actionMode.finish();
    }
}
