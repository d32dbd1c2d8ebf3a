// Stand-in for Google Maps' bitmap descriptor factory delegate (IBitmapDescriptorFactoryDelegate).
package unnamed;

import android.graphics.Bitmap;
import android.os.RemoteException;

public final class IconFactoryDelegate {
    public WrappedObject createDefault() throws RemoteException { return new WrappedObject(null); }

    public WrappedObject fromBitmap(Bitmap bitmap) throws RemoteException { return new WrappedObject(bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), false)); }
}
