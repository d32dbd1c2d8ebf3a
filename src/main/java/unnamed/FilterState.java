package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * The saved-points filter: tags shown (option 0) or hidden (option 1), and a date interval
 * (0 none, 1 day, 2 week, 3 month, 4 year back from now, 5 the custom dateRange in ms). The
 * filter screen saves it to filter_point_t ("option_id,id") and filter_point_d ("interval" or
 * "start,end"); it is read back here.
 */
public final class FilterState {
    public final SharedPreferences prefs;
    public int option;
    public int interval;
    public Pair2<Long, Long> dateRange;
    /** Ids of the chosen tags (GROUP_POINTS_TABLE ids, linked to points in gpcr). */
    public final HashSet<Integer> tagFilter = new HashSet<>();

    public FilterState(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String tags = prefs.getString("filter_point_t", null);
        if (tags != null) {
            int sep = tags.indexOf('_');
            option = Integer.parseInt(tags.substring(0, sep));
            for (String id : TextUtils.split(tags.substring(sep + 1), ",")) {
                if (!id.isEmpty()) tagFilter.add(Integer.valueOf(id));
            }
        }
        String dates = prefs.getString("filter_point_d", null);
        if (dates != null) {
            String[] parts = dates.split(",");
            if (parts.length == 2) {
                interval = 5;
                dateRange = new Pair2<>(Long.valueOf(parts[0]), Long.valueOf(parts[1]));
            } else {
                interval = Integer.parseInt(dates);
            }
        }
    }

    /** WHERE clause on savedpoints for getSelectionArgs(), or null when nothing is filtered. */
    public String getSelection() {
        ArrayList<String> parts = new ArrayList<>();
        if (!tagFilter.isEmpty()) {
            String marks = TextUtils.join(",", java.util.Collections.nCopies(tagFilter.size(), "?"));
            parts.add("id " + (option == 1 ? "NOT IN" : "IN") + " (SELECT p_id FROM gpcr WHERE t_id IN (" + marks + "))");
        }
        if (interval == 5 && dateRange != null) {
            parts.add("time >= ? AND time < ?");
        } else if (interval >= 1 && interval <= 4) {
            parts.add("time >= ?");
        }
        return parts.isEmpty() ? null : TextUtils.join(" AND ", parts);
    }

    public String[] getSelectionArgs() {
        ArrayList<String> args = new ArrayList<>();
        for (Integer id : tagFilter) args.add(String.valueOf(id));
        if (interval == 5 && dateRange != null) {
            args.add(String.valueOf(dateRange.first));
            args.add(String.valueOf(dateRange.second));
        } else if (interval >= 1 && interval <= 4) {
            long[] days = {1, 7, 30, 365};
            args.add(String.valueOf(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days[interval - 1])));
        }
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
