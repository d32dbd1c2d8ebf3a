package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pellafen.susanin.R;

/**
 * The marker style picker built into the `picker` container: a row of shapes (the recent ones, the
 * name-as-text shape 6 and "…" for more icons), a row of the eight point colours and a size bar (0..10).
 * A shape or colour choice is handed to dispatchListener as {shape, color}, a size to routingListener,
 * and "…" asks pickerListener for an icon, passing the Consumer2<Integer> that receives its id (-1: none).
 */
public final class PointPickerView {
    public static final int[] COLORS = {R.color.red_point, R.color.yellow_point, R.color.violet_point, R.color.orange_point,
            R.color.green_point, R.color.blue_point, R.color.blue_medium_point, 0};
    public final LinearLayout root;
    public final Context context;
    public int color, shape, size, scale;
    public Consumer dispatchListener, routingListener, pickerListener;
    public final LinearLayout shapeRow, colorRow;
    public final SeekBar sizeBar;

    public PointPickerView(View picker, int color, int shape, int size) {
        this.root = (LinearLayout) picker;
        this.context = picker.getContext();
        this.color = color;
        this.shape = shape;
        this.size = size;
        this.scale = size;
        root.setOrientation(LinearLayout.VERTICAL);
        root.removeAllViews();
        shapeRow = new LinearLayout(context);
        colorRow = new LinearLayout(context);
        sizeBar = new SeekBar(context);
        sizeBar.setMax(10);
        sizeBar.setProgress(size);
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                PointPickerView.this.size = PointPickerView.this.scale = progress;
                if (routingListener != null) routingListener.accept(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(shapeRow);
        root.addView(colorRow);
        root.addView(sizeBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < COLORS.length; i++) {
            View swatch = new View(context);
            swatch.setBackgroundColor(COLORS[i] == 0 ? Color.BLACK : context.getResources().getColor(COLORS[i], null));
            swatch.setTag(i);
            swatch.setContentDescription("color " + i);
            swatch.setOnClickListener(v -> select(this.shape, (Integer) v.getTag()));
            int px = dp(32);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px, px);
            lp.setMargins(dp(3), dp(3), dp(3), dp(3));
            colorRow.addView(swatch, lp);
        }
        fillShapes();
    }

    public final int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }

    /** Shows the recent shapes with the current one marked; the current one is added when it is not among them. */
    public final void fillShapes() {
        shapeRow.removeAllViews();
        int[] recent = RecentPointShapes.getRecentPointShapes(context);
        boolean present = shape == 6 || ParcelWriter.contains(shape, recent);
        if (!present) addShape(shape);
        for (int s : recent) addShape(s);
        addShape(6);
        TextView more = new TextView(context);
        more.setText("…");
        more.setTextSize(24);
        more.setPadding(dp(8), 0, dp(8), 0);
        more.setOnClickListener(v -> {
            if (pickerListener != null) pickerListener.accept((Consumer2<Integer>) id -> {
                if (id != null && id >= 0) {
                    RecentPointShapes.addRecentPointShape(context, id);
                    select(id, color);
                }
            });
        });
        shapeRow.addView(more);
        for (int i = 0; i < COLORS.length; i++) {
            colorRow.getChildAt(i).setAlpha(i == color ? 1f : 0.45f);
        }
    }

    public final void addShape(int s) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(s == 6 ? MarkerFactory.createTextBitmap(color, 0, context, "Aa") : MarkerFactory.createMarkerBitmap(color, 0, s, "", context));
        view.setAdjustViewBounds(true);
        view.setMaxHeight(dp(40));
        view.setPadding(dp(4), dp(4), dp(4), dp(4));
        view.setTag(s);
        view.setContentDescription("shape " + s);
        if (s == shape) view.setBackgroundColor(0x3300AAFF);
        view.setOnClickListener(v -> select((Integer) v.getTag(), color));
        shapeRow.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
    }

    public final void select(int shape, int color) {
        this.shape = shape;
        this.color = color;
        fillShapes();
        if (dispatchListener != null) dispatchListener.accept(new int[]{shape, color});
    }
}
