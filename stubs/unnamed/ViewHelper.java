// Stand-in for the AndroidX ViewCompat calls of the fragment transitions: a view's transition name, and
// whether it is attached to a window or laid out.
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static String getTransitionName(View view) { return view.getTransitionName(); }

    public static void setTransitionName(View view, String name) { view.setTransitionName(name); }

    public static boolean isAttachedToWindow(View view) { return view.isAttachedToWindow(); }

    public static boolean isLaidOut(View view) { return view.isLaidOut(); }
}
