// Stand-in for the AppCompat AlertDialog (obfuscated name "d"; the real-named AlertDialog extends it)
// on the framework android.app.AlertDialog. d.a is its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class d extends android.app.AlertDialog {
    protected d(Context context) {
        super(context);
    }

    /** AlertDialog.Builder: fills its params (a) and builds the dialog from them. */
    public static class a {
        public final AlertController.b a;

        public a(Context context) {
            a = new AlertController.b(context);
        }

        /** setMessage */
        public a b(int message) { a.f = a.a.getText(message); return this; }
        /** setNegativeButton */
        public a c(int text, DialogInterface.OnClickListener listener) { a.i = a.a.getText(text); a.j = listener; return this; }
        /** setPositiveButton */
        public a d(int text, DialogInterface.OnClickListener listener) { a.g = a.a.getText(text); a.h = listener; return this; }
        /** setTitle */
        public a e(int title) { a.d = a.a.getText(title); return this; }
        /** show: creates the dialog and shows it */
        public d f() {
            d dialog = create();
            dialog.show();
            return dialog;
        }

        public AlertDialog create() {
            AlertController.b p = a;
            AlertDialog dialog = new AlertDialog(p.a);
            if (p.d != null) dialog.setTitle(p.d);
            if (p.f != null) dialog.setMessage(p.f);
            if (p.g != null) dialog.setButton(BUTTON_POSITIVE, p.g, p.h);
            if (p.i != null) dialog.setButton(BUTTON_NEGATIVE, p.i, p.j);
            if (p.q != null) dialog.setView(p.q);
            dialog.setCancelable(p.k);
            if (p.dismissListener != null) dialog.setOnDismissListener(p.dismissListener);
            return dialog;
        }
    }
}
