package unnamed;

import android.app.Activity;

/** After the restore message is acknowledged: the screen closes and the activity is rebuilt so the restored data is read again. */
public final class RestoreCallback implements Runnable {
    public final int kind;
    public final androidx.fragment.app.l fragment;
    public final Activity activity;

    public RestoreCallback(int kind, androidx.fragment.app.l fragment, Activity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (fragment.F()) fragment.w().R();
        if (activity != null && !activity.isFinishing()) activity.recreate();
    }
}
