package unnamed;

import android.os.Bundle;
import android.view.View;

import com.pellafen.susanin.R;

/**
 * A tap on a route row: in the selection mode it checks or unchecks the route; otherwise it opens
 * the route's card (kind 1), whose saved changes are shown in the list.
 */
public final class LeftPartClickListener implements View.OnClickListener {
    public final TrekListFragment3.TrekAdapter adapter;
    public final TrekListFragment3.TrekAdapter.TrekViewHolder holder;
    public final StoredRecord record;
    public final int kind;

    public LeftPartClickListener(TrekListFragment3.TrekAdapter adapter, TrekListFragment3.TrekAdapter.TrekViewHolder holder, StoredRecord record, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TrekListFragment presenter = adapter.owner().presenter;
        if (adapter.selectionMode) {
            TrekListFragment3.TrekAdapter.toggleSelection(holder, record);
            if (presenter.subscription != null) presenter.subscription.toggle(record);
            return;
        }
        RouteDescriptionFragment card = new RouteDescriptionFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_MODEL", record);
        args.putInt("KEY_MODE", kind);
        card.p0(args);
        card.saveListener = saved -> presenter.refreshList(saved.id);
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(presenter.t());
        transaction.f(R.id.container, card, "ROUTE_DESCRIPTION");
        transaction.d();
        transaction.h();
        presenter.q0(false);
    }
}
