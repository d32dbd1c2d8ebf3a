package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.R;

import java.util.ArrayList;

/**
 * The layer rows: name, opacity slider (0..100, the layer's maxPoints; the dialog hides while it
 * is dragged), zoom to the layer, and delete.
 */
public final class LayerAdapter extends RecyclerView.e<LayerAdapter.Holder> {
    public final ArrayList<TrackExportConfig> layers;
    public final LayerListDialog.LayerActionListener listener;

    public LayerAdapter(ArrayList<TrackExportConfig> layers, LayerListDialog.LayerActionListener listener) {
        this.layers = layers;
        this.listener = listener;
    }

    @Override
    public int a() {
        return layers.size();
    }

    @Override
    public Holder h(RecyclerView parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void g(Holder holder, int position) {
        TrackExportConfig layer = layers.get(position);
        holder.name.setText(layer.title);
        holder.opacity.setOnSeekBarChangeListener(null);
        holder.opacity.setProgress(layer.maxPoints);
        holder.opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!fromUser) return;
                layer.maxPoints = progress;
                listener.onLayerDeleted(layer);
            }

            public void onStartTrackingTouch(SeekBar bar) {
                listener.onVisibilityChanged(true);
            }

            public void onStopTrackingTouch(SeekBar bar) {
                listener.onVisibilityChanged(false);
            }
        });
        holder.zoom.setOnClickListener(v -> listener.onLayerMoved(layer));
        holder.delete.setOnClickListener(v -> {
            layers.remove(layer);
            listener.onLayerClicked(layer);
            d();
        });
    }

    public static final class Holder extends RecyclerView.a0 {
        public final TextView name;
        public final SeekBar opacity;
        public final Button zoom, delete;

        public Holder(Context c) {
            super(new LinearLayout(c));
            LinearLayout row = (LinearLayout) a;
            row.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(c);
            opacity = new SeekBar(c);
            opacity.setMax(100);
            LinearLayout buttons = new LinearLayout(c);
            zoom = new Button(c);
            zoom.setText(R.string.layer_zoom_to);
            delete = new Button(c);
            delete.setText(R.string.delete_item);
            buttons.addView(zoom);
            buttons.addView(delete);
            row.addView(name);
            row.addView(opacity);
            row.addView(buttons);
        }
    }
}
