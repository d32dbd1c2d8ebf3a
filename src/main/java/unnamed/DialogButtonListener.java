package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;

/** Alert buttons, by kind: 2 the file chooser goes back to the storage root, 3 the hidden coordinates dialog comes back after its warning. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 2) {
            FileChooserDialog chooser = (FileChooserDialog) target;
            // A chooser whose tag is a path opens there.
            new FileChooserDialog().z0(chooser.w(), Environment.getExternalStorageDirectory().getPath());
        } else {
            ((Dialog) target).show();
        }
    }
}
