// Stand-in for a holder of the application context.
package unnamed;

import android.content.Context;


public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
