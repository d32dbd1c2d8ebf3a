package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The Shubert fragments index (asset shubert_maps_bounds.txt): one line per fragment, its name then
 * four corners as "lon lat"; a trailing word "free" marks a fragment given away (knownFragments).
 */
public final class ShubertMapIndex {
    public static final HashSet<String> knownFragments = new HashSet<>();
    public final List<String> lines = new ArrayList<>();

    public ShubertMapIndex(Context context) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open("shubert_maps_bounds.txt")))) {
            for (String l; (l = r.readLine()) != null; ) {
                String[] parts = l.trim().split(" ");
                if (parts.length < 9) continue;
                lines.add(l);
                if (parts.length > 9 && "free".equals(parts[9])) knownFragments.add(parts[0]);
            }
        } catch (IOException e) {
            Log.e("ShubertMapIndex", "no index", e);
        }
    }

    /** Whether the point lies in the quadrilateral of the four corners (ray casting). */
    public static boolean contains(double lat1, double lon1, double lat2, double lon2, double lat3, double lon3,
                                   double lat4, double lon4, double lat, double lon) {
        double[] la = {lat1, lat2, lat3, lat4}, lo = {lon1, lon2, lon3, lon4};
        boolean in = false;
        for (int i = 0, j = 3; i < 4; j = i++) {
            if ((la[i] > lat) != (la[j] > lat) && lon < (lo[j] - lo[i]) * (lat - la[i]) / (la[j] - la[i]) + lo[i]) in = !in;
        }
        return in;
    }
}
