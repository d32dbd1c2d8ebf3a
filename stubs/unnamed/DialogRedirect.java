// Stand-in for Play services' DialogRedirect: a dialog button that launches the resolution, then closes the dialog.
package unnamed;

import android.content.DialogInterface;

public abstract class DialogRedirect implements DialogInterface.OnClickListener {
    public abstract void launch();

    public void onClick(DialogInterface dialog, int which) {
        try {
            launch();
        } finally {
            dialog.dismiss();
        }
    }
}
