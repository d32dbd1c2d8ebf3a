package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

/** The offline maps near the user, counted per map (key -> areas in reach): listed under the search, its progress view hidden; the catalogue's counts take them. */
public final class NearMapsCallback implements Consumer2<Object> {
    public final LoadMapsFragment fragment;
    public final View progressView;
    public final Map<String, MapItem> mapsById;
    public final TextView resultView;

    public NearMapsCallback(LoadMapsFragment fragment, View progressView, Map<String, MapItem> mapsById, TextView resultView) {
        this.fragment = fragment;
        this.progressView = progressView;
        this.mapsById = mapsById;
        this.resultView = resultView;
    }

    @Override
    public void accept(Object value) {
        progressView.setVisibility(View.GONE);
        if (!(value instanceof Map) || fragment.u() == null) return;
        StringBuilder text = new StringBuilder();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (text.length() > 0) text.append('\n');
            text.append(fragment.u().getString(OfflineMapsLoader.getTitleRes(String.valueOf(entry.getKey())))).append(": ").append(entry.getValue());
        }
        resultView.setText(text);
        resultView.setVisibility(View.VISIBLE);
        // the shared counts (mapsById is the catalogue's mapCounts) follow the new radius, and so does a list shown by them
        mapsById.clear();
        ((Map) mapsById).putAll((Map<?, ?>) value);
        if (!fragment.selectedMaps.isEmpty()) {
            fragment.selectedMaps.clear();
            fragment.selectedMaps.putAll((Map) value);
            ShowClickListener.filterCatalogue(fragment);
        }
    }
}
