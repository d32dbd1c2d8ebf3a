/*
 * One dialog click handler shared by several dialogs: the kind given to the constructor selects
 * the action, and target is cast to the type that action expects. Kind 0 confirms and closes an
 * action-mode helper, kind 1 shows a follow-up dialog fragment, kind 2 runs a Runnable, kind 3
 * shows an AlertDialog, and any other kind asks the system to install text-to-speech data.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // kind and target must agree; a target of the wrong type for the chosen kind throws
        // ClassCastException at the cast in that branch.
        switch (kind) {
            case 0:
                ActionModeHelper helper = (ActionModeHelper) target;
                helper.callback.accept(new ActionModeListPointEvent(helper.payload, 1));
                // Set after the callback has received the event and before finish(), so the flag
                // is already true while the selection mode closes.
                helper.confirmed = true;
                helper.finish();
                break;
            case 1:
                androidx.fragment.app.l fragment = (DonateDialogFragment) target;
                boolean flag = DonateDialogFragment.donationDone;
                new FollowUpDialogFragment().z0(fragment.s().s(), null);
                break;
            case 2:
                Runnable runnable = (Runnable) target;
                runnable.run();
                break;
            case 3:
                AlertDialog alertDialog = (AlertDialog) target;
                int defaultFormat = SaveCoordinatesDialog.DEFAULT_FORMAT;
                alertDialog.show();
                break;
            default:
                RouteNavigator navigator = (RouteNavigator) target;
                String str = RouteNavigator.TAG;
                navigator.getClass();
                Intent intent = new Intent();
                // This action opens the system screen for installing speech synthesis data, and it
                // is started from the navigator's activity.
                intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                navigator.activity.startActivity(intent);
                Runnable callback = navigator.afterInstallRequest;
                // afterInstallRequest is optional; when it is set, it is posted to the activity's
                // UI thread after the install screen is requested.
                if (callback != null) {
                    navigator.activity.runOnUiThread(callback);
                }
                break;
        }
    }
}
