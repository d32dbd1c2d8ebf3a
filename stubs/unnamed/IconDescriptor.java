// Stand-in for Google Maps' BitmapDescriptor: an icon for a marker or a line cap.
package unnamed;

import android.graphics.Bitmap;

public final class IconDescriptor {
    public final WrappedObject remoteObject;

    public IconDescriptor(WrappedObject remoteObject) { this.remoteObject = remoteObject; }

    Bitmap bitmap() { return (Bitmap) remoteObject.value; }
}
