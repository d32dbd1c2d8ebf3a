// Stand-in for AndroidX DialogFragment: its dialog is made by w0()/onCreateDialog and shown by the
// framework android.app.DialogFragment that carries it (l.Host) when it is added without a container.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public Dialog k0;   // mDialog
    Bundle state;
    int theme;

    /** onCreateDialog */
    public Dialog w0() { return onCreateDialog(state); }
    public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(l0(), theme); }

    public void setStyle(int style, int theme) {
        this.theme = theme;
        host().setStyle(style, theme);
    }

    public int getTheme() { return theme; }

    /** show(manager, tag): adds this fragment without a container, so it shows as a dialog */
    public void z0(p manager, String tag) {
        a transaction = new a(manager);
        transaction.e(0, this, tag, 1);
        transaction.h();
    }
    public void show(p manager, String tag) { z0(manager, tag); }

    /** dismissInternal(allowStateLoss, fromOnDismiss) */
    public void v0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (host == null) return;
        if (allowStateLoss) host.dismissAllowingStateLoss();
        else host.dismiss();
    }
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) { v0(allowStateLoss, fromOnDismiss); }
    public void dismiss() { v0(false, false); }
    /** dismissAllowingStateLoss */
    public void A0() { v0(true, false); }

    public Dialog getDialog() { return k0; }
    public void setCancelable(boolean cancelable) { host().setCancelable(cancelable); }

    @Override public void onCancel(DialogInterface dialog) { }
    @Override public void onDismiss(DialogInterface dialog) { }
}
