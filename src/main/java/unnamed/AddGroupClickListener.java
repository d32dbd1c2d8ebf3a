/*
 * Dialog button handler that, when pressed, reads the EditText's current text and passes it with
 * the owning fragment to the static PointsListFragment.addGroup; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

public final class AddGroupClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final PointsListFragment owner;

    public AddGroupClickListener(PointsListFragment fragment, EditText editText) {
        this.owner = fragment;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        PointsListFragment.addGroup(this.owner, input.getText().toString());
    }
}
