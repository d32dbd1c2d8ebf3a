// Stand-in for the AndroidX ListAdapter: an adapter over the list last submitted (rebound whole).
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    final DiffUtil.ItemCallback<T> diffCallback;
    List<T> list = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(List<T> list) {
        this.list = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        d();
    }

    public List<T> getCurrentList() { return list; }

    protected T getItem(int position) { return list.get(position); }

    @Override
    public int getItemCount() { return list.size(); }
}
