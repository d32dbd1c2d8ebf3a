package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.pellafen.susanin.views.custom.TrekVisualizerView;
import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

/** Draws the my-location pointer: an arrow pointing up, pointerSize % of 32 dp, in the pointer colour (grey for a stale fix), outlined white. */
public final class LocationIconFactory {
    private LocationIconFactory() {
    }

    public static Bitmap createIconBitmap(Context context, LocationIconPreference.IconSettings settings, boolean active) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.max(8, Math.round(32 * density * settings.pointerSize / 100f));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path arrow = new Path();
        arrow.moveTo(size / 2f, size * 0.05f);
        arrow.lineTo(size * 0.9f, size * 0.95f);
        arrow.lineTo(size / 2f, size * 0.72f);
        arrow.lineTo(size * 0.1f, size * 0.95f);
        arrow.close();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(active ? TrekVisualizerView.colorForCode(context, settings.pointerColor) : Color.GRAY);
        canvas.drawPath(arrow, fill);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(Math.max(1f, size / 16f));
        stroke.setColor(Color.WHITE);
        canvas.drawPath(arrow, stroke);
        return bitmap;
    }
}
