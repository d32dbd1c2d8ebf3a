package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pellafen.susanin.views.lists.ListPointFragment;

/** OK of a rename dialog: a point (points list) or a route (routes list) takes the typed, non-blank name. */
public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final EditText input;
    public final int id;

    public RenameClickListener(Object fragment, EditText input, int id) {
        this.fragment = fragment;
        this.input = input;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString().trim();
        if (name.isEmpty()) return;
        if (fragment instanceof ListPointFragment) ((ListPointFragment) fragment).renamePoint(id, name);
        else if (fragment instanceof PointsListFragment) PointsListFragment.renameGroup((PointsListFragment) fragment, name, id);
        else ((TrekListFragment) fragment).renameRoute(id, name);
    }
}
