// A circle on the Google map stand-in, its radius in metres drawn at the Web Mercator scale of its centre.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class CircleState extends MapItem {
    public final CircleHandle handle = new CircleHandle(this);
    public final LatLng center;
    public final double radius;
    public final int strokeColor, fillColor;
    public final float strokeWidth;

    CircleState(MapRenderer map, CircleSpec o) {
        super(map);
        center = o.center;
        radius = o.radius;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
        strokeWidth = o.strokeWidth;
        zIndex = o.zIndex;
        visible = o.visible;
    }

    void draw(MapRenderer r, Canvas c, Paint p) {
        Point pt = r.toScreen(center);
        double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(center.latitude)) / r.worldSize(r.zoom);
        float px = (float) (radius / metresPerPixel);
        p.setStyle(Paint.Style.FILL);
        p.setColor(fillColor);
        c.drawCircle(pt.x, pt.y, px, p);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        p.setColor(strokeColor);
        c.drawCircle(pt.x, pt.y, px, p);
    }
}
