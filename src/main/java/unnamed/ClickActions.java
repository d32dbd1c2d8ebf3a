package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellafen.susanin.services.MyService;

/** Dialog buttons by kind; 2: the exit confirmation's OK stops the tracking service and closes the app. */
public final class ClickActions implements DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.l fragment;

    public ClickActions(int kind, androidx.fragment.app.l fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HostActivity activity = fragment.s();
        if (activity == null) return;
        activity.stopService(new Intent(activity, MyService.class));
        activity.finish();
    }
}
