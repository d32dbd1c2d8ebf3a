package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/** The icon grid's spans: every icon takes one cell. */
public final class IconSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final IconPickerFragment fragment;
    public final GridLayoutManager manager;

    public IconSpanSizeLookup(IconPickerFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
