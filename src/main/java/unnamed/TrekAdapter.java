package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.App;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekVisualizerView;

import java.util.List;
import java.util.Map;

/**
 * The tracks list's rows. A tap opens the track on the map (click 0), its line preview opens the
 * card (1), a long press starts the selection (2), the eye shows or hides it on the map (3); each
 * goes to the list screen as an ItemClickEvent on the bus.
 */
public final class TrekAdapter extends RecyclerView.Adapter<TrekAdapter.Holder> {
    public List<GridLayoutManagerRef> items;
    public boolean selectionMode;
    /** The checked tracks of the open selection mode (ActionModeHelper's), by trek position. */
    public static Map<String, ?> checked;

    public TrekAdapter(List<GridLayoutManagerRef> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_trek_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GridLayoutManagerRef item = items.get(position);
        boolean checkedRow = selectionMode && checked != null && checked.containsKey(String.valueOf(item.position));
        holder.itemView.setSelected(checkedRow);
        holder.nameView.setText(item.name);
        holder.dateView.setText(item.date);
        holder.lengthView.setText(GeoUtils.formatDistance(item.length));
        holder.visualizer.setColor(item.color);
        holder.visualizer.setTrekWidth(item.width);
        holder.showIcon.setImageResource(item.selected ? R.drawable.ic_visibility : R.drawable.ic_visibility_off);
        holder.leftPart.setOnClickListener(v -> post(item, position, 0));
        holder.visualizer.setOnClickListener(v -> post(item, position, 1));
        holder.leftPart.setOnLongClickListener(v -> {
            if (!selectionMode) post(item, position, 2);
            return true;
        });
        holder.showButton.setOnClickListener(v -> {
            item.selected = !item.selected;
            String key = String.valueOf(item.position);
            if (item.selected) App.instance.visibleTreks.add(key);
            else App.instance.visibleTreks.remove(key);
            holder.showIcon.setImageResource(item.selected ? R.drawable.ic_visibility : R.drawable.ic_visibility_off);
            post(item, position, 3);
        });
    }

    public static void post(GridLayoutManagerRef item, int position, int clickType) {
        EventBus.getDefault().post(new ItemClickEvent(item, position, clickType));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;
        public final TextView lengthView;
        public final TrekVisualizerView visualizer;
        public final View leftPart;
        public final View showButton;
        public final ImageView showIcon;

        public Holder(View view) {
            super(view);
            nameView = view.findViewById(R.id.textTrekName);
            dateView = view.findViewById(R.id.textTrekDateTime);
            lengthView = view.findViewById(R.id.icTrekLength);
            visualizer = view.findViewById(R.id.trekVisualizerView);
            leftPart = view.findViewById(R.id.leftPart);
            showButton = view.findViewById(R.id.btnShow);
            showIcon = view.findViewById(R.id.icShow);
        }
    }
}
