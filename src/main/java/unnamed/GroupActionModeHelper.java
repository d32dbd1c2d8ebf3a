/*
 * Runs a contextual action mode over selected groups. It starts with the one group passed to the
 * constructor, stored under its id as a string. Delete asks for confirmation in a dialog that
 * shows the selection count. Rename opens an input dialog prefilled with a selected group's name.
 * finishedByAction tells onDestroyActionMode whether an action item closed the mode; if none did,
 * the list fragment's selection is cleared there. The callback is cast to PointsListFragment
 * wherever it is used.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.pellafen.susanin.R;

import java.util.HashMap;

public final class GroupActionModeHelper extends ActionModeHelper {
    public final ActionListener callback;
    public final HashMap selectedItems;

    public GroupActionModeHelper(HostActivity hostActivity, GroupItemEvent selectedItem, ActionListener callback) {
        super(hostActivity);
        ActionMode.Callback cb = new ActionMode.Callback() {
            @Override
            public final void onDestroyActionMode(ActionMode mode) {
                // Every item except delete sets finishedByAction before finishing. The rename
                // branch clears the selection itself, so only a dismissal by other means clears it
                // here.
                if (!GroupActionModeHelper.this.finishedByAction) {
                    ((PointsListFragment) GroupActionModeHelper.this.callback).clearSelection(false);
                }
            }

            @Override
            public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // Returning false reports that the menu was not changed.
                return false;
            }

            @Override
            public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.item_delete:
                        GroupActionModeHelper groupActionModeHelper = GroupActionModeHelper.this;
                        groupActionModeHelper.getClass();
                        DialogInterface.OnClickListener deleteItems = new DeleteGroupsListener(groupActionModeHelper);
                        // The message is the start text, the number of selected items and the
                        // groups end text, joined by spaces. Cancel does nothing.
                        new AlertDialog.Builder(groupActionModeHelper.activity).setTitle(R.string.attention).setMessage(groupActionModeHelper.activity.getString(R.string.delete_items_message_start) + " " + groupActionModeHelper.selectedItems.size() + " " + groupActionModeHelper.activity.getString(R.string.delete_groups_message_end)).setPositiveButton(android.R.string.ok, deleteItems).setNegativeButton(android.R.string.cancel, null).show();
                        // the action mode stays open until the deletion is confirmed
                        return false;
                    case R.id.item_rename:
                        ActionListener callback = GroupActionModeHelper.this.callback;
                        HashMap items = GroupActionModeHelper.this.selectedItems;
                        PointsListFragment baseGroupListFragment = (PointsListFragment) callback;
                        baseGroupListFragment.getClass();
                        // Rename acts on whichever entry the HashMap iterator yields first; with
                        // one selected group, that group. An empty map would throw
                        // NoSuchElementException here.
                        GroupItemEvent selectedItem = (GroupItemEvent) items.get(items.keySet().iterator().next());
                        String oldName = selectedItem.name;
                        int id = selectedItem.id;
                        View view = View.inflate(baseGroupListFragment.s(), R.layout.input_dialog, null);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(baseGroupListFragment.s());
                        dialogBuilder.setView(view);
                        EditText editText = (EditText) view.findViewById(R.id.edittext);
                        editText.setText(oldName);
                        RenameConfirmListener okListener = new RenameConfirmListener(baseGroupListFragment, editText, id);
                        // With setCancelable(false), the dialog closes only through its buttons.
                        dialogBuilder.setCancelable(false).setPositiveButton(android.R.string.ok, okListener).setNegativeButton(android.R.string.cancel, new CancelListener());
                        AlertDialog dialog = dialogBuilder.create();
                        dialog.show();
                        // The editor listener takes the dialog instance, so it is attached only
                        // after create.
                        editText.setOnEditorActionListener(new RenameEditorListener(baseGroupListFragment, editText, id, dialog));
                        baseGroupListFragment.clearSelection(false);
                        break;
                }
                // Reached by rename and by any other item id. Delete returned earlier, so its mode
                // stays open.
                GroupActionModeHelper.this.finishedByAction = true;
                actionMode.finish();
                return false;
            }

            @Override
            public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                actionMode.getMenuInflater().inflate(R.menu.list_groups_action_mode, menu);
                // Keeps the first item inflated from R.menu.list_groups_action_mode in firstItem.
                GroupActionModeHelper.this.firstItem = menu.getItem(0);
                return true;
            }
        };
        this.callback = callback;
        this.selectedItems = new HashMap();
        // startActionMode may return null. In that case no title is set and selectedItems stays
        // empty.
        this.actionMode = hostActivity.startActionMode(cb);
        if (this.actionMode != null) {
            // The title shows the selection count, which is 1 for the initial group.
            this.actionMode.setTitle("1");
            this.selectedItems.put(String.valueOf(selectedItem.id), selectedItem);
        }
    }

    public interface ActionListener {
    }
}
