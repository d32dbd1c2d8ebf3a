package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Builds a send intent for e-mail (ShareCompat.IntentBuilder-like): recipients go to EXTRA_EMAIL, start() opens the chooser. */
public final class EmailComposer {
    public final Activity activity;
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public ArrayList<String> recipients;

    public EmailComposer(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (recipients != null) intent.putExtra(Intent.EXTRA_EMAIL, recipients.toArray(new String[0]));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
