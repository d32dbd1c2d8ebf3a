// Stand-in for the Play services button listener that starts the resolution of an availability error.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ResolutionClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent intent;

    public ResolutionClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public void onClick(View v) { context.startActivity(intent); }
}
