/*
 * Dialog redirect that starts the stored intent from the host activity with request code 2 and
 * expects a result.
 */
package unnamed;

import android.content.Intent;

public final class StartActivityAction extends DialogRedirect {
    public final Intent intent;
    public final HostActivity activity;


    public StartActivityAction(Intent intent, HostActivity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void launch() {
        // A null intent makes launch do nothing.
        if (intent != null)
            activity.startActivityForResult(intent, 2);
    }
}
