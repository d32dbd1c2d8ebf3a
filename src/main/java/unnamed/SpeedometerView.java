package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

/** The map's scale bar: about an inch long, labelled with the ground distance it covers at the camera. */
public final class SpeedometerView extends View {
    public MapFragment map;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpeedometerView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setMinimumHeight((int) (paint.getTextSize() * 2));
    }

    public void setMap(MapFragment map) {
        this.map = map;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LayerFactory googleMap = map == null ? null : map.googleMap;
        if (googleMap == null) return;
        CameraPosition camera = googleMap.getCameraPosition();
        // Web Mercator: metres per screen pixel at the camera's latitude (256 dp tiles).
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom)
                / getResources().getDisplayMetrics().density;
        float width = getWidth() - paint.getStrokeWidth();
        float y = getHeight() - paint.getStrokeWidth();
        canvas.drawLine(0, y, width, y, paint);
        canvas.drawText(GeoUtils.formatDistance((float) (metresPerPixel * width)), 0, y - paint.getStrokeWidth() * 2, paint);
        postInvalidateDelayed(500);
    }
}
