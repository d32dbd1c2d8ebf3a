// A marker on the Google map stand-in (the IMarkerDelegate the code's marker handle calls).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerState extends MapItem implements MarkerDelegate {
    public final Marker handle;
    final android.os.Binder binder = new android.os.Binder();
    public LatLng position;
    public String title, snippet;
    public Bitmap icon;
    public float anchorU, anchorV, infoAnchorU, infoAnchorV, alpha, rotation;
    public boolean draggable, infoWindowShown;
    public Object tag;

    MarkerState(MapRenderer map, MarkerOptions o) {
        super(map);
        position = o.position;
        title = o.title;
        snippet = o.snippet;
        icon = o.icon == null ? null : o.icon.bitmap();
        anchorU = Float.isNaN(o.anchorX) ? o.anchorU : o.anchorX;
        anchorV = Float.isNaN(o.anchorY) ? o.anchorV : o.anchorY;
        infoAnchorU = Float.isNaN(o.infoWindowAnchorX) ? Float.isNaN(o.infoAnchorU) ? o.infoWindowAnchorU : o.infoAnchorU : o.infoWindowAnchorX;
        infoAnchorV = Float.isNaN(o.infoWindowAnchorY) ? Float.isNaN(o.infoAnchorV) ? o.infoWindowAnchorV : o.infoAnchorV : o.infoWindowAnchorY;
        draggable = o.draggable;
        visible = o.visible;
        zIndex = o.zIndex;
        alpha = o.alpha;
        rotation = o.rotation;
        handle = new Marker(this);
        binder.attachInterface(this, MarkerDelegateStub.DESCRIPTOR);
    }

    float iconHeight() { return icon == null ? 40 * map.density : icon.getHeight(); }
    float anchorV() { return anchorV; }
    float order() { return 1000 + zIndex; }

    void draw(MapRenderer r, Canvas c, Paint p) {
        Point pt = r.toScreen(position);
        p.setAlpha((int) (255 * alpha));
        if (icon != null) {
            c.save();
            c.rotate(rotation, pt.x, pt.y);
            c.drawBitmap(icon, pt.x - anchorU * icon.getWidth(), pt.y - anchorV * icon.getHeight(), p);
            c.restore();
        } else {
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.RED);
            c.drawCircle(pt.x, pt.y - 20 * r.density, 10 * r.density, p);
            c.drawLine(pt.x, pt.y, pt.x, pt.y - 20 * r.density, p);
        }
        p.setAlpha(255);
    }

    @Override public android.os.IBinder asBinder() { return binder; }

    public String getId() { return "m" + id; }
    public int getZIndex() { return (int) zIndex; }
    public boolean isSameAs(MarkerDelegate other) { return other == this; }
    public void setZIndex(float z) { zIndex = z; map.invalidate(); }
    public void showInfoWindow() { infoWindowShown = true; }
    public void updateIcon(WrappedObject icon) throws android.os.RemoteException { this.icon = (Bitmap) icon.value; map.invalidate(); }
    public void updateTitle(String title) throws android.os.RemoteException { this.title = title; }
    public void updateAnchor(float u, float v) throws android.os.RemoteException { anchorU = u; anchorV = v; map.invalidate(); }
    public void updateInfoWindowAnchor(float u, float v) throws android.os.RemoteException { infoAnchorU = u; infoAnchorV = v; }
    public boolean isVisible() throws android.os.RemoteException { return visible; }
    public String getTitle() throws android.os.RemoteException { return title; }
    /** getSnippet */
    public String o1() throws android.os.RemoteException { return snippet; }
}
