package unnamed;

import android.content.res.Resources;

/** The screen's density factor (pixels per dp). */
public final class DisplayScale {
    public static final float factor = Resources.getSystem().getDisplayMetrics().density;
}
