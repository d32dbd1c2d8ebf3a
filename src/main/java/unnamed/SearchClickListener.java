package unnamed;

import android.view.View;

/** Kind 0: the search field opened over the toolbar, which hides until the search closes. */
public final class SearchClickListener implements View.OnClickListener {
    public final View toolbar;
    public final int kind;

    public SearchClickListener(View toolbar, int kind) {
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        toolbar.setVisibility(View.GONE);
    }
}
