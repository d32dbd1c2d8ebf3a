// Another name of the Google Maps CameraUpdateFactory stand-in, with MapsInitializer's initialize: the map services answer available here.
package unnamed;

import android.content.Context;

public class MapsHelper extends CameraUpdates {
    public static synchronized int initialize(Context context) {
        if (factory == null) factory = new IconFactoryDelegate();
        return 0;
    }
}
