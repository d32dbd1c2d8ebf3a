package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Submits the text of an EditText field and closes the dialog that holds it.
 */
public final class DialogInputSubmitListener implements TextView.OnEditorActionListener {
    public final InputDialogHandler callback;
    public final EditText input;
    public final AlertDialog dialog;

    public DialogInputSubmitListener(InputDialogHandler handler, EditText editText, AlertDialog alertDialog) {
        this.callback = handler;
        this.input = editText;
        this.dialog = alertDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Submit on the Enter key or the IME "done" action.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // The text is handed to the callback before the dialog is cancelled.
            this.callback.onInputSubmitted(this.input.getText().toString());
            this.dialog.cancel();
            // Returns true after a submit, so the editor does not run its default handling.
            return true;
        }
        return false;
    }
}
