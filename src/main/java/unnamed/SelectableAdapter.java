package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekVisualizerView;

import java.util.HashSet;
import java.util.List;

/** Tracks to put into a group: a tap checks or unchecks a row; the checked rows' indexes are kept as strings. */
public final class SelectableAdapter extends RecyclerView.Adapter<TrekAdapter.Holder> {
    public final List<GridLayoutManagerRef> items;
    public final HashSet<String> selectedIds;
    public final SelectionActionMode selectionMode;

    public SelectableAdapter(List<GridLayoutManagerRef> items, HashSet<String> selectedIds, SelectionActionMode selectionMode) {
        this.items = items;
        this.selectedIds = selectedIds;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TrekAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrekAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_trek_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TrekAdapter.Holder holder, int position) {
        GridLayoutManagerRef item = items.get(position);
        String key = String.valueOf(position);
        holder.nameView.setText(item.name);
        holder.dateView.setText(item.date);
        holder.lengthView.setText(GeoUtils.formatDistance(item.length));
        holder.visualizer.setColor(item.color);
        holder.visualizer.setTrekWidth(item.width);
        holder.showButton.setVisibility(View.GONE);
        holder.itemView.setSelected(selectedIds.contains(key));
        View.OnClickListener toggle = v -> {
            if (!selectedIds.remove(key)) selectedIds.add(key);
            holder.itemView.setSelected(selectedIds.contains(key));
        };
        holder.itemView.setOnClickListener(toggle);
        holder.leftPart.setOnClickListener(toggle);
    }
}
