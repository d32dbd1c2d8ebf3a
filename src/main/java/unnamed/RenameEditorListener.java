package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/** The keyboard's done key in a rename dialog (groups, routes): as OK, then the dialog closes. */
public final class RenameEditorListener implements TextView.OnEditorActionListener {
    public final Object fragment;
    public final EditText input;
    public final int id;
    public final AlertDialog dialog;

    public RenameEditorListener(Object fragment, EditText input, int id, AlertDialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        new RenameClickListener(fragment, input, id).onClick(dialog, AlertDialog.BUTTON_POSITIVE);
        dialog.dismiss();
        return true;
    }
}
