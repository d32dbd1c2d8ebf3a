/*
 * Keeps a most-recent-first list of six point shape ids in the default shared preferences, stored
 * as a comma-separated string. get parses that string into an int array. add puts a new shape at
 * the front and drops the oldest entry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class RecentPointShapes {
    private static final int LENGTH = 6;

    public static int[] getRecentPointShapes(final Context context) {
        // The preferences file name comes from androidx.preference.e.b; the default order applies
        // when nothing has been stored yet.
        final String[] shapes = context
                .getSharedPreferences(androidx.preference.e.b(context), Context.MODE_PRIVATE)
                .getString("PREF_RECENT_POINT_SHAPES", "3,4,5,0,1,2")
                .split(",");
        final int[] shapesInt = new int[LENGTH];
        // Entries that fail to parse are skipped and leave 0 in their slot, as do slots beyond a
        // shorter stored list.
        for (int x = 0; x < shapes.length; x++) {
            try {
                shapesInt[x] = Integer.parseInt(shapes[x]);
            } catch (final NumberFormatException ignore) {
            }
        }
        return shapesInt;
    }

    public static void addRecentPointShape(final Context context, int shape) {
        final int[] recentPointShapes = getRecentPointShapes(context);
        // Shape value 6 is never recorded, and neither is a shape that ParcelWriter.contains
        // reports as already in the list.
        if (shape != LENGTH && !ParcelWriter.contains(shape, recentPointShapes)) {
            final Integer newPointShapes[] = new Integer[LENGTH];
            newPointShapes[0] = shape;
            // Shifts the first five old entries one place; adding 7 to "3,4,5,0,1,2" stores
            // "7,3,4,5,0,1".
            for (int x = 0; x < LENGTH - 1; x++) {
                newPointShapes[x + 1] = recentPointShapes[x];
            }
            // Integer[] rather than int[] lets TextUtils.join take it as an Object array; apply
            // writes asynchronously.
            context.getSharedPreferences(androidx.preference.e.b(context), Context.MODE_PRIVATE)
                    .edit()
                    .putString("PREF_RECENT_POINT_SHAPES",
                            TextUtils.join(",", newPointShapes))
                    .apply();
            for (int x = 0; x < LENGTH; x++) {
                recentPointShapes[x] = newPointShapes[x];
            }
        }
    }
}
