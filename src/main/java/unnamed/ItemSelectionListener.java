package unnamed;

import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;
import com.pellafen.susanin.views.lists.ListPointFragment;

import java.util.ArrayList;

/**
 * Kind 1: a catalogue map chosen (id, demo): its loader starts. Kind 2: a map loader's download
 * failed: the error dialog offers a retry. Kind 4: the loaded points go to the point list.
 */
public final class ItemSelectionListener implements Acceptor<Integer, Boolean>, Consumer<Object> {
    public final int kind;
    public final Object target;

    public ItemSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Integer id, Boolean demo) {
        ((LoadMapsFragment) target).launchMapLoader(id, Boolean.TRUE.equals(demo));
    }

    @Override
    public void accept(Object value) {
        if (kind == 4) {
            ((ListPointFragment) target).showPoints((ArrayList<SavedPoint>) value);
        } else if (kind == 2) {
            BaseMapDownloadActivity a = (LoadMbtilesMapsActivity) target;
            a.progressView.setVisibility(android.view.View.GONE);
            a.showDownloadError(value instanceof Throwable ? String.valueOf(((Throwable) value).getMessage()) : "");
        }
    }
}
