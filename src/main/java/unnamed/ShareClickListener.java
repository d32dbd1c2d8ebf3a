package unnamed;

import android.os.Bundle;
import android.view.View;

import com.pellafen.susanin.R;

/** Kind 12: the card's share button: the point as text, or, offline, the share dialog (Bluetooth, SMS) for this point. */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final DescriptionPointFragment fragment;

    public ShareClickListener(int kind, DescriptionPointFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (GeoUtils.isNetworkAvailable(fragment.requireContext())) {
            FormatUtils.sharePoint(fragment, fragment.latitude, fragment.longitude);
            return;
        }
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", 1);
        args.putInt("KEY_ID", fragment.pointId);
        args.putString("KEY_TEXT", fragment.pointName + "\n" + fragment.getString(R.string.lat) + fragment.latitude
                + "\n" + fragment.getString(R.string.lon) + fragment.longitude);
        dialog.p0(args);
        dialog.z0(fragment.w(), null);
    }
}
