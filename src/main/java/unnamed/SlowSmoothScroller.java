/*
 * RecyclerView smooth scroller that moves at 100 ms per inch of screen.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller
{
    public SlowSmoothScroller(Context context)
    {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics dm) {
        final int dpi = dm.densityDpi;
        // Milliseconds per pixel: at 160 dpi this is 0.625, so 160 pixels take 100 ms.
        return 100.0F / (float)dpi;
    }
}
