// Stand-in for the AndroidX LinearSmoothScroller: its speed per pixel (ms) at a screen density.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class LinearSmoothScroller {
    public LinearSmoothScroller(Context context) {
    }

    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
