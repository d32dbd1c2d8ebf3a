package unnamed;

import android.os.Bundle;

/** The donation could not be made. */
public class ErrorDialog extends MessageDialog {
    public ErrorDialog() {
        Bundle args = new Bundle();
        args.putInt("KEY_MESSAGE_ID", com.pellafen.susanin.R.string.error_purchase);
        p0(args);
    }
}
