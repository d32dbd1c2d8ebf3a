// Stand-in for the measurement SDK's utilities: bundle conversion and delivery, events, manifest checks.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.RemoteException;
import android.util.Log;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MeasurementUtils extends MeasurementComponent {
    public MeasurementUtils(Session session) {
        super(session);
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            return isEnabled(context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            return isEnabled(context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isEnabled(ComponentInfo info) {
        return info != null && info.enabled;
    }

    /** Whether either app id differs from the one stored. */
    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return !TextUtils.equals(gmpAppId, storedGmpAppId) || !TextUtils.equals(admobAppId, storedAdmobAppId);
    }

    /** An event of that name with a copy of its parameters; null without a name. */
    public RecordRef createEvent(String appId, String name, Bundle params, String origin, long timestamp) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return new RecordRef(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }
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
