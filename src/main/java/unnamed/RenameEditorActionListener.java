package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.pellafen.susanin.views.lists.ListPointFragment;

/** The keyboard's done key in the rename-point dialog. */
public final class RenameEditorActionListener implements TextView.OnEditorActionListener {
    public final ListPointFragment fragment;
    public final EditText input;
    public final int pointId;
    public final AlertDialog dialog;

    public RenameEditorActionListener(ListPointFragment fragment, EditText input, int pointId, AlertDialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.pointId = pointId;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        new RenameClickListener(fragment, input, pointId).onClick(dialog, AlertDialog.BUTTON_POSITIVE);
        dialog.dismiss();
        return true;
    }
}
