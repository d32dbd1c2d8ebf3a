// Stand-in for the measurement SDK's utilities: bundle conversion and delivery.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MeasurementUtils {
    public static boolean safeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static ArrayList<Bundle> toBundleList(List<?> items) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                bundles.add(BundleConverter.toBundle(item));
            }
        }
        return bundles;
    }

    public void deliverBundle(BundleCallback callback, Bundle bundle) {
        try {
            callback.onBundleReceived(bundle);
        } catch (RuntimeException e) {
            Log.w("FA", "Error returning bundle value to wrapper", e);
        }
    }

    public void returnBoolean(BundleCallback callback, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", value);
        deliverBundle(callback, bundle);
    }

    public void sendBundles(BundleCallback callback, ArrayList<Bundle> bundles) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", bundles);
        deliverBundle(callback, bundle);
    }
}
