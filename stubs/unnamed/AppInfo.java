// Stand-in for the measurement SDK's app identity: the package name and the app ids the package declares.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AppInfo extends MeasurementComponent {
    public final String appId;
    public final long timestamp;
    public String packageName, gmpAppId, admobAppId;

    public AppInfo(Session session, long timestamp) {
        super(session);
        this.appId = session.context.getPackageName();
        this.timestamp = timestamp;
    }

    /** Registering does not initialize it: the session's start-up does. */
    @Override
    public boolean isInitializable() {
        return true;
    }

    @Override
    public void onInitialize() {
        Context context = session.context;
        packageName = context.getPackageName();
        int id = context.getResources().getIdentifier("google_app_id", "string", packageName);
        gmpAppId = id == 0 ? null : context.getString(id);
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            admobAppId = meta == null ? null : meta.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            admobAppId = null;
        }
    }
}
