package unnamed;

import com.pellafen.susanin.views.lists.ListPointFragment;

/** Kind 6: the filter screen closed over the points list: the badge shows the new count and the list reloads with the filter. */
public final class FilterCallback implements DestroyCallback {
    public final int kind;
    public final Object target;

    public FilterCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ListPointFragment list = (ListPointFragment) target;
        if (list.s() == null) return;
        list.updateFilterBadge();
        list.disposables.add(list.loadPoints());
    }
}
