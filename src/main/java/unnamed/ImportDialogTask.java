/*
 * Runnable that shows an import confirmation dialog. It inflates a one-checkbox layout with a
 * Context taken from the owner fragment and sets its title, message and checkbox text from string
 * resources. The positive button gets a DialogClickListener2 holding the checkbox and an
 * ImportAction. That ImportAction is built from the shared removeSourceFiles flag, the callback
 * and the intent. The constructor only stores these four references, which are read when run
 * executes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pellafen.susanin.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImportDialogTask implements Runnable {
    public final BaseFragment owner;
    public final AtomicBoolean removeSourceFiles;
    public final ImportCallback callback;
    public final Intent intent;

    public ImportDialogTask(BaseFragment owner, AtomicBoolean removeSourceFiles, DelegatingObserver callback, Intent intent) {
        this.owner = owner;
        this.removeSourceFiles = removeSourceFiles;
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public final void run() {
        AtomicBoolean removeSourceFiles = this.removeSourceFiles;
        ImportCallback callbackClone = callback;
        Intent intentClone = intent;
        final Context ctx = owner.u();
        ImportAction onPositive = new ImportAction(removeSourceFiles, callbackClone, intentClone, 1);
        View view = View.inflate(ctx, R.layout.dialog_one_checkbox, null);
        CheckBox cb = view.findViewById(R.id.cb);
        cb.setText(R.string.dialog_checkbox_message_remove_src_files);
        TextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(R.string.dialog_title_import_maps);

        TextView message = view.findViewById(R.id.tvMessage);
        message.setText(R.string.dialog_message_start_maps_inport);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(view);
        // A null listener keeps the default behaviour: tapping Cancel dismisses the dialog and no
        // import action is built into it.
        builder.setNegativeButton(android.R.string.cancel, null);
        DialogClickListener2 dialogClickListener2 = new DialogClickListener2(0, onPositive, cb);
        builder.setPositiveButton(R.string.btn_select, dialogClickListener2);
        builder.show();
    }
}
