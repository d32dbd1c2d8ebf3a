package unnamed;

import android.os.Bundle;

/** A purchase of offline tiles failed. */
public class ErrorDialogFragment extends MessageDialog {
    public ErrorDialogFragment() {
        Bundle args = new Bundle();
        args.putInt("KEY_MESSAGE_ID", com.pellafen.susanin.R.string.error_purchase);
        p0(args);
    }
}
