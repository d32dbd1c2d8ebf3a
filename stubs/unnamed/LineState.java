// A polyline on the Google map stand-in (the IPolylineDelegate the code's line handle calls).
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class LineState extends MapItem {
    public final ContourLine handle = new ContourLine(this);
    public final ArrayList<LatLng> points;
    public int color;
    public float width;
    public List<DotBase> pattern;
    public LineCap startCap, endCap;
    public boolean geodesic;

    LineState(MapRenderer map, PolylineSpec o) {
        super(map);
        points = new ArrayList<>(o.points);
        color = o.color;
        width = o.width;
        pattern = o.pattern;
        startCap = o.startCap;
        endCap = o.endCap;
        geodesic = o.geodesic;
        zIndex = o.zIndex;
        visible = o.visible;
    }

    @Override public ArrayList getItems() { return new ArrayList<>(points); }
    /** IPolylineDelegate.getPoints: a remote call in Play services, hence the RemoteException. */
    public List<LatLng> getPoints() throws android.os.RemoteException { return new ArrayList<>(points); }

    void draw(MapRenderer r, Canvas c, Paint p) {
        if (points.size() < 2) return;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point pt = r.toScreen(points.get(i));
            if (i == 0) path.moveTo(pt.x, pt.y); else path.lineTo(pt.x, pt.y);
        }
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(width);
        p.setColor(color);
        if (pattern != null && !pattern.isEmpty()) {
            float[] intervals = new float[pattern.size() % 2 == 0 ? pattern.size() : pattern.size() * 2];
            for (int i = 0; i < intervals.length; i++) intervals[i] = Math.max(1, pattern.get(i % pattern.size()).length());
            p.setPathEffect(new DashPathEffect(intervals, 0));
        }
        c.drawPath(path, p);
        p.setPathEffect(null);
    }
}
