package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/** The rename dialog's OK: the typed name goes to the point menu. */
public final class PointRenameListener implements DialogInterface.OnClickListener {
    public final InputDialogHandler handler;
    public final EditText input;

    public PointRenameListener(InputDialogHandler handler, EditText input) {
        this.handler = handler;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.onInputSubmitted(input.getText().toString());
    }
}
