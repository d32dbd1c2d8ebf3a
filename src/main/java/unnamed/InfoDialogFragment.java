package unnamed;

import android.os.Bundle;

/** A map purchase did not go through: the files stay out of the maps folder. */
public class InfoDialogFragment extends MessageDialog {
    public InfoDialogFragment() {
        Bundle args = new Bundle();
        args.putInt("KEY_MESSAGE_ID", com.pellafen.susanin.R.string.error_purchase);
        p0(args);
    }
}
