// Stand-in for the Wear watch-face decomposition: the images, numbers, fonts and complications a watch face is drawn from.
package android.support.wearable.watchface.decomposition;

import java.util.ArrayList;
import java.util.List;

public final class WatchFaceDecomposition {
    public final List<ImageComponent> b = new ArrayList<>();
    public final List<NumberComponent> e = new ArrayList<>();
    public final List<FontComponent> f = new ArrayList<>();
    public final List<ComplicationComponent> g = new ArrayList<>();

    /** A component drawn in z order. */
    public interface DrawnComponent {
        /** The z order. */
        int a();

        /** Whether it is drawn in interactive mode. */
        boolean b();
    }
}
