// Stand-in for the AndroidX CursorAdapter on the framework android.widget.CursorAdapter (no cursor yet).
package unnamed;

import android.content.Context;

public abstract class BaseContextHolder extends android.widget.CursorAdapter {
    public BaseContextHolder(Context context) {
        super(context, null, 0);
    }
}
