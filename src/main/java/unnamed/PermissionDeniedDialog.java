package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.pellafen.susanin.R;

/**
 * One permission the first-launch batch was denied (MESSAGE_KEY): why it is needed, and OK asks
 * again under its own request code (location 2, storage 3, microphone 4, background location 12).
 * Closing it without asking shows the next one (code 15).
 */
public class PermissionDeniedDialog extends BaseFragment {
    public String permission;
    public int requestCode;
    public boolean permissionRequested;

    @Override
    public Dialog onCreateDialog() {
        permission = arguments != null ? arguments.getString("MESSAGE_KEY") : null;
        int message;
        if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
            requestCode = 12;
            message = R.string.explain_location_background_message;
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            requestCode = 4;
            message = R.string.request_message_sound_comments;
        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            requestCode = 3;
            message = R.string.explain_for_offline_maps;
        } else {
            requestCode = 2;
            message = R.string.need_permission;
        }
        return new AlertDialog.Builder(u()).setTitle(R.string.attention).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogClickListener3(3, this))
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!permissionRequested) EventBus.getDefault().post(new TaggedValue(15));
    }
}
