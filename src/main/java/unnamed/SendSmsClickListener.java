package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The share dialog's SMS button: the messaging app opens with the points' text. */
public final class SendSmsClickListener implements DialogInterface.OnClickListener {
    public final ShareDialogFragment fragment;

    public SendSmsClickListener(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", fragment.text);
        fragment.startActivity(sms);
    }
}
