package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** Kind 0: the maps near me were counted: the counts are kept and their total shown. */
public final class FindMapsCallback implements Consumer2<Object> {
    public final LoadMapsFragment fragment;
    public final HashMap<String, Integer> counts;
    public final View panel;
    public final TextView found;
    public final int kind;

    public FindMapsCallback(LoadMapsFragment fragment, HashMap<String, Integer> counts, View panel, TextView found, int kind) {
        this.fragment = fragment;
        this.counts = counts;
        this.panel = panel;
        this.found = found;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        counts.clear();
        if (result instanceof Map) counts.putAll((Map<String, Integer>) result);
        found.setText(String.valueOf(LoadMapsFragment.sumCounts(counts)));
        panel.setVisibility(View.VISIBLE);
    }
}
