/*
 * Starts a contextual action mode on the host activity with a confirm item and reports the outcome
 * to a listener. Tapping the confirm item sets confirmed and calls onConfirm. Any item tap ends
 * the mode, and on destroy onCancel runs only if confirm never happened, so any other way of
 * closing counts as cancel. setSelectedCount rewrites the title with the chosen count.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.pellafen.susanin.R;

public final class SelectionActionMode extends ActionModeHelper {
    public final SelectionListener listener;

    public interface SelectionListener {
        void onCancel();

        void onConfirm();
    }

    public SelectionActionMode(HostActivity hostActivity, SelectionListener selectionListener) {
        super(hostActivity);
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override
            public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.item_ok) {
                    SelectionActionMode actionModeHandler = SelectionActionMode.this;
                    actionModeHandler.confirmed = true;
                    actionModeHandler.listener.onConfirm();
                }
                // Any item click finishes the mode, which leads to onDestroyActionMode.
                actionMode.finish();
                return false;
            }

            @Override
            public final void onDestroyActionMode(ActionMode actionMode) {
                SelectionActionMode actionModeHandler = SelectionActionMode.this;
                if (!actionModeHandler.confirmed) {
                    actionModeHandler.listener.onCancel();
                }
            }

            @Override
            public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                actionMode.getMenuInflater().inflate(R.menu.add_to_group_action_mode, menu);
                return true;
            }

            @Override
            public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // Returning false means the menu is not changed after it is created.
                return false;
            }
        };
        // listener is set before startActionMode because the callback reads it once the mode is
        // running.
        this.listener = selectionListener;
        ActionMode actionMode = hostActivity.startActionMode(callback);
        this.actionMode = actionMode;
        // startActionMode may return null, in which case no title is set.
        if (actionMode != null) {
            actionMode.setTitle(hostActivity.getString(R.string.chosen) + " 0");
        }
    }

    public final void setSelectedCount(int count) {
        // For example, count 3 gives the chosen string followed by " 3".
        this.actionMode.setTitle(this.activity.getString(R.string.chosen) + " " + String.valueOf(count));
    }
}
