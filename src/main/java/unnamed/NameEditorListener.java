package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/** The keyboard's done key in the new-group dialog: as OK, then the dialog closes. */
public final class NameEditorListener implements TextView.OnEditorActionListener {
    public final PointsListFragment fragment;
    public final EditText input;
    public final AlertDialog dialog;

    public NameEditorListener(PointsListFragment fragment, EditText input, AlertDialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        new NameConfirmListener(fragment, input).onClick(dialog, AlertDialog.BUTTON_POSITIVE);
        dialog.dismiss();
        return true;
    }
}
