/*
 * Shows a share prompt built from the KEY_TEXT, KEY_ID and KEY_TYPE arguments that onCreate reads.
 * Every variant has a cancel button and a Bluetooth send button. Type 3 shows the track message
 * with no SMS option. Any other type shows the point message plus an SMS button.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.pellafen.susanin.R;

import java.util.Map;

/**
 * Диалог запроса на отправку
 */
public class ShareDialogFragment extends BaseFragment {
    public String text;
    public int itemId;
    public DisposableBag callback;
    public int type;
    public Map<String, SavedPoint> points;
    public Map<String, GridLayoutManagerRef> items;
    public Map<String, StoredRecord> recordsById;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their defaults: type stays 0, so the dialog uses the
        // point variant.
        if (arguments != null) {
            text = arguments.getString("KEY_TEXT");
            itemId = arguments.getInt("KEY_ID");
            type = arguments.getInt("KEY_TYPE");

        }
    }

    @Override
    public final Dialog onCreateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.attention))
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(R.string.send_bluetooth, new ActionClickListener2(2, this));

        if (type == 3) {
            builder.setMessage(getString(R.string.no_connection_for_share_treks));
        } else {
            builder.setMessage(getString(R.string.no_connection_for_share_point))
                    .setPositiveButton(R.string.send_sms, new SendSmsClickListener(this));

        }
        return builder.create();
    }


}
