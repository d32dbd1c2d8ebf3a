/*
 * Builds an alert titled with the attention string and carrying the Google Play services download
 * message. The OK button is wired to UpdateClickListener and the cancel button to
 * DismissAndFinishListener, both built around this fragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import com.pellafen.susanin.R;

public class HostFragment extends BaseFragment {
    @Override
    public final Dialog onCreateDialog() {
        HostActivity activity = requireHostActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.attention))
                .setMessage(R.string.download_the_latest_version_of_google_play_services)
                    .setPositiveButton(android.R.string.ok, new UpdateClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new DismissAndFinishListener(this));
        return builder.create();
    }
}
