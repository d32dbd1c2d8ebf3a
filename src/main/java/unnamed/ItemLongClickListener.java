package unnamed;

import android.view.View;

/** A long press on a route row starts the routes' selection mode with that route checked. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final TrekListFragment3.TrekAdapter adapter;
    public final TrekListFragment3.TrekAdapter.TrekViewHolder holder;
    public final StoredRecord record;

    public ItemLongClickListener(TrekListFragment3.TrekAdapter adapter, TrekListFragment3.TrekAdapter.TrekViewHolder holder, StoredRecord record) {
        this.adapter = adapter;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public boolean onLongClick(View v) {
        TrekListFragment presenter = adapter.owner().presenter;
        if (adapter.selectionMode || presenter.subscription != null) return true;
        presenter.subscription = new SubscriptionHolder(presenter.k0(), record, new MultiTaskHandler(0, presenter));
        presenter.allTreksList.adapter.selectionMode = true;
        presenter.mapTreksList.adapter.selectionMode = true;
        TrekListFragment3.TrekAdapter.toggleSelection(holder, record);
        return true;
    }
}
