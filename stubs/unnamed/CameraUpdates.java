// Stand-in for Google Maps' CameraUpdateFactory (with the BitmapDescriptorFactory calls the code makes through it); MapsHelper is its other name.
// Also holds the rectangle helpers of the bundled watch face layout code, which shares this name.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdates extends BitmapDescriptors {
    /** Stand-in for the camera update factory delegate. */
    public static final class Factory {
        public CameraUpdateCommand newLatLngZoom(LatLng target, float zoom) throws RemoteException {
            return new CameraUpdateCommand(m -> new CameraPosition(target, zoom, m.tilt, m.bearing));
        }
        public CameraUpdateCommand newLatLngBounds(LatLngBounds bounds, int width, int height) throws RemoteException {
            return new CameraUpdateCommand(m -> m.fit(bounds, width, height, 0));
        }
    }

    static final Factory FACTORY = new Factory();

    public static Factory getFactory() { return FACTORY; }
    public static Factory delegate() { return FACTORY; }

    public static CameraUpdateCommand newCameraPosition(CameraPosition position) { return new CameraUpdateCommand(m -> position); }
    public static CameraUpdateCommand newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdateCommand(m -> m.fit(bounds, m.viewWidth(), m.viewHeight(), padding));
    }
    public static CameraUpdateCommand newBounds(LatLngBounds bounds, int padding) { return newLatLngBounds(bounds, padding); }
    public static CameraUpdateCommand forBounds(LatLngBounds bounds, int padding) { return newLatLngBounds(bounds, padding); }

    public static IconDescriptor iconFrom(Bitmap bitmap) { return fromBitmap(bitmap); }
    public static IconDescriptor iconFromBitmap(Bitmap bitmap) { return fromBitmap(bitmap); }

    // ---- rectangles: each writes into out from in ----
    public static boolean isWideRectangle(Rect r) { return r.width() > r.height() * 2; }
    public static void getTopHalf(Rect out, Rect in) { out.set(in.left, in.top, in.right, in.centerY()); }
    public static void getBottomHalf(Rect out, Rect in) { out.set(in.left, in.centerY(), in.right, in.bottom); }
    public static void getLeftSquare(Rect out, Rect in) { out.set(in.left, in.top, in.left + in.height(), in.bottom); }
    public static void getRightPart(Rect out, Rect in) { out.set(in.left + in.height(), in.top, in.right, in.bottom); }
    public static void getCentralSquare(Rect out, Rect in) {
        int side = Math.min(in.width(), in.height()), cx = in.centerX(), cy = in.centerY();
        out.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
    }
    public static void scaleCentered(float f, Rect out, Rect in) {
        int w = (int) (in.width() * f / 2), h = (int) (in.height() * f / 2), cx = in.centerX(), cy = in.centerY();
        out.set(cx - w, cy - h, cx + w, cy + h);
    }
}
