package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/** OK of the rename-group dialog. */
public final class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final PointsListFragment fragment;
    public final EditText input;
    public final int groupId;

    public RenameConfirmListener(PointsListFragment fragment, EditText input, int groupId) {
        this.fragment = fragment;
        this.input = input;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString().trim();
        if (!name.isEmpty()) PointsListFragment.renameGroup(fragment, name, groupId);
    }
}
