package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/** OK of the new-group dialog: a non-blank name becomes a group. */
public final class NameConfirmListener implements DialogInterface.OnClickListener {
    public final PointsListFragment fragment;
    public final EditText input;

    public NameConfirmListener(PointsListFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString().trim();
        if (!name.isEmpty()) PointsListFragment.addGroup(fragment, name);
    }
}
