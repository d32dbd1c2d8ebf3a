package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/** The icon grid's spans: a group header takes the whole row, every icon one cell. */
public final class IconSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final IconPickerFragment fragment;
    public final GridLayoutManager manager;

    public IconSpanSizeLookup(IconPickerFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.c(position) == 0 ? manager.F : 1;
    }
}
