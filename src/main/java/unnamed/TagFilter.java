package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.chip.ChipGroup;

/** The filter screen's tag chips (TagChipController in its filter mode; the sheet opens on the activity's fragments). */
public final class TagFilter extends TagChipController {
    public TagFilter(Context context, LayoutInflater inflater, int id, ChipGroup chipGroup, View noTagsView, short mode, FilterState filterState) {
        super(context, ((HostActivity) context).s(), id, chipGroup, noTagsView, mode, filterState);
    }

    public final void init() {
        bind();
    }
}
