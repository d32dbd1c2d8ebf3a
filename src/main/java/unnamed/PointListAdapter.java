package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * The points list: marker, name, time and coordinates per row. A tap posts ItemClickEvent type 0
 * (show on the map), the card button type 1 (open the card), a long press type 2 (start selecting).
 * While isActionMode, every tap toggles the row's mark (checkedItems holds the marked ids).
 */
public final class PointListAdapter extends RecyclerView.Adapter<PointListAdapter.PointViewHolder> {
    public final ArrayList<SavedPoint> points;
    public boolean isActionMode;
    public final HashSet<Integer> checkedItems = new HashSet<>();

    public PointListAdapter(ArrayList<SavedPoint> points) {
        this.points = points;
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_point_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        SavedPoint point = points.get(position);
        holder.point = point;
        holder.name.setText(point.name);
        holder.date.setText(point.address);
        holder.coordinates.setText(String.format(Locale.US, "%.6f, %.6f", point.coordinates[0], point.coordinates[1]));
        Bitmap icon = MarkerFactory.createMarkerBitmap(point.color, point.size, point.shape, point.name, holder.itemView.getContext());
        holder.icon.setImageBitmap(icon);
        holder.itemView.setBackgroundColor(checkedItems.contains(point.id) ? 0x3300AAFF : 0);
        holder.itemView.setOnClickListener(v -> click(holder, 0));
        holder.card.setOnClickListener(v -> click(holder, isActionMode ? 0 : 1));
        holder.itemView.setOnLongClickListener(v -> {
            if (!isActionMode) {
                checkedItems.add(holder.point.id);
                holder.itemView.setBackgroundColor(0x3300AAFF);
                EventBus.getDefault().post(new ItemClickEvent(holder.point, holder.getAdapterPosition(), 2));
            } else click(holder, 0);
            return true;
        });
    }

    public final void click(PointViewHolder holder, int type) {
        if (isActionMode) {
            if (!checkedItems.remove(holder.point.id)) checkedItems.add(holder.point.id);
            holder.itemView.setBackgroundColor(checkedItems.contains(holder.point.id) ? 0x3300AAFF : 0);
        }
        EventBus.getDefault().post(new ItemClickEvent(holder.point, holder.getAdapterPosition(), type));
    }

    public static final class PointViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon, card;
        public final TextView name, date, coordinates;
        public SavedPoint point;

        public PointViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.pointIcon);
            card = view.findViewById(R.id.btnPointCard);
            name = view.findViewById(R.id.pointName);
            date = view.findViewById(R.id.pointDate);
            coordinates = view.findViewById(R.id.pointCoordinates);
        }
    }
}
