// Stand-in for the Wear decomposition's z-order comparator.
package unnamed;

import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;


import java.util.Comparator;

public final class ComponentComparator implements Comparator<WatchFaceDecomposition.DrawnComponent> {
    @Override
    public int compare(WatchFaceDecomposition.DrawnComponent a, WatchFaceDecomposition.DrawnComponent b) {
        return Integer.compare(a.a(), b.a());
    }
}
