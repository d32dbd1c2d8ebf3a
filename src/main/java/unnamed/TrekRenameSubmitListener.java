package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.pellafen.susanin.views.lists.ListTrekFragment;

/** The keyboard's done key in the track rename dialog: renames as OK does and closes the dialog. */
public final class TrekRenameSubmitListener implements TextView.OnEditorActionListener {
    public final ListTrekFragment fragment;
    public final EditText input;
    public final int position;
    public final AlertDialog dialog;

    public TrekRenameSubmitListener(ListTrekFragment fragment, EditText input, int position, AlertDialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        new TrekRenameListener(fragment, input, position).onClick(dialog, 0);
        dialog.dismiss();
        return true;
    }
}
