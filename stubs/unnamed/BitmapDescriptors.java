// Stand-in for Google Maps' BitmapDescriptorFactory; IconFactory is its other name. Its factory is there once MapsHelper.initialize has run.
package unnamed;

import android.graphics.Bitmap;
import android.os.RemoteException;

public class BitmapDescriptors {
    public static IconFactoryDelegate factory;

    public static IconDescriptor fromBitmap(Bitmap bitmap) {
        Checks.checkNotNullWithMessage(factory, "IBitmapDescriptorFactory is not initialized");
        try {
            return new IconDescriptor(factory.fromBitmap(bitmap));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
