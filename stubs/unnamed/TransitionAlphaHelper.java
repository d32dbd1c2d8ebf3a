// Stand-in for the AndroidX transition alpha setter: the view's transition alpha.
package unnamed;

import android.view.View;

public final class TransitionAlphaHelper {
    public static void setAlpha(float alpha, View view) {
        view.setTransitionAlpha(alpha);
    }
}
