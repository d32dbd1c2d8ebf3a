package unnamed;

import android.app.Activity;
import android.content.Context;

/** The background-location question (0): yes asks for the permission (request 13), no goes on without it. */
public final class PermissionDialogAction implements Consumer<Boolean> {
    public final int kind;
    public final Context context;
    public final Runnable onContinue;

    public PermissionDialogAction(int kind, Context context, Runnable onContinue) {
        this.kind = kind;
        this.context = context;
        this.onContinue = onContinue;
    }

    @Override
    public void accept(Boolean request) {
        if (request && context instanceof Activity) {
            ShareHelper.requestPermissions(13, (Activity) context, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"});
        } else {
            onContinue.run();
        }
    }
}
