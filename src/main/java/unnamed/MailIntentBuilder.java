package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Builds a send intent for e-mail (ShareCompat.IntentBuilder-like): toAddresses go to EXTRA_EMAIL, startChooser() opens the chooser. */
public final class MailIntentBuilder {
    public final Activity activity;
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public ArrayList<String> toAddresses;

    public MailIntentBuilder(Activity activity) {
        this.activity = activity;
    }

    public void startChooser() {
        if (toAddresses != null) intent.putExtra(Intent.EXTRA_EMAIL, toAddresses.toArray(new String[0]));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
