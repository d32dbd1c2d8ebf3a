package unnamed;

import android.util.Pair;

import java.util.Comparator;

/** Orders (route or track, distance to the fix) pairs nearest first; no distance goes last. */
public final class RouteDistanceComparator implements Comparator<Pair<?, Float>> {
    public final int kind;

    public RouteDistanceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Pair<?, Float> a, Pair<?, Float> b) {
        if (a.second == null) return b.second == null ? 0 : 1;
        if (b.second == null) return -1;
        return Float.compare(a.second, b.second);
    }
}
