package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

/** The app's dialog fragment: its dialog comes from onCreateDialog(). */
public class BaseFragment extends androidx.fragment.app.DialogFragment {
    public Bundle arguments;
    public Dialog dialog;
    public boolean called;

    @Override
    public void K(Bundle savedInstanceState) {
        arguments = j;
        super.K(savedInstanceState);
    }

    @Override
    public Dialog w0() {
        Dialog created = onCreateDialog();
        dialog = created != null ? created : super.w0();
        return dialog;
    }

    public Dialog onCreateDialog() {
        return null;
    }

    public Resources getResources() { return y(); }

    /** dismissInternal */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) { v0(allowStateLoss, fromOnDismiss); }

    public void dismissDialog() { dismiss(); }
}
