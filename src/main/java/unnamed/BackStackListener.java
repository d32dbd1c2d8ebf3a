package unnamed;

import androidx.fragment.app.p;

import com.pellafen.susanin.views.lists.ListPointFragment;

/** The points list's child screens (groups, card, filter): once they are all closed, the list's menu comes back. */
public final class BackStackListener implements p.OnBackStackChangedListener {
    public final ListPointFragment fragment;

    public BackStackListener(ListPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        if (fragment.F() && fragment.t().F() == 0) fragment.q0(true);
    }
}
