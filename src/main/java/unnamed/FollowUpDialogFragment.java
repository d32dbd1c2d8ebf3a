package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import com.pellafen.susanin.R;

/** After "Not now" in the donation dialog: where to find it again. */
public class FollowUpDialogFragment extends BaseFragment {
    @Override
    public Dialog onCreateDialog() {
        return new AlertDialog.Builder(u()).setMessage(R.string.follow_up_message)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
