package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** A help text in a dialog with an OK button. */
public final class HelpDialogs {
    public static void show(Context context, int messageId) {
        new AlertDialog.Builder(context).setMessage(messageId).setPositiveButton(android.R.string.ok, null).show();
    }
}
