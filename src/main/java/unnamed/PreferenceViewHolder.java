/*
 * Recycler view holder for a preference row that caches child views by id. The constructor stores
 * the title, summary, icon and both icon-frame views up front. findViewById serves later lookups
 * from that cache and searches the row only on a miss.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.R;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> viewCache;
    public boolean checked;
    public boolean enabled;
    public boolean u;

    public PreferenceViewHolder(final View view) {
        super(view);
        // Five views are stored; the SparseArray grows past its initial capacity of 4.
        this.viewCache = new SparseArray<>(4);
        this.viewCache.put(android.R.id.title, view.findViewById(android.R.id.title));
        this.viewCache.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        this.viewCache.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        this.viewCache.put(R.id.icon_frame, view.findViewById(R.id.icon_frame));
        this.viewCache.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
    }

    /**
     * Returns the cached view, otherwise searches the item view. A view that was not found is not
     * cached, so a missing id is searched again on every call.
     */
    public final View findViewById(final int id) {
        View v = this.viewCache.get(id);
        if (v != null) {
            return v;
        }

        v = this.itemView.findViewById(id);
        if (v != null) {
            this.viewCache.put(id, v);
        }

        return v;
    }
}
