/*
 * Resolves the Intent for an activity's declared parent. getParentIntent first asks the platform
 * on API 16 and above. Otherwise it falls back to getParentActivityName, which reads the
 * manifest's parentActivityName attribute or the PARENT_ACTIVITY meta-data entry.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public final class NavUtils {

    public static Intent getParentIntent(Activity activityChild) {
        if (Build.VERSION.SDK_INT >= 16) {
            Intent result = activityChild.getParentActivityIntent();
            if (result != null) return result;
        }

        String parentName;
        try {
            parentName = getParentActivityName(activityChild, activityChild.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for the child itself is rethrown as IllegalArgumentException, while
            // a bad parent name found later is only logged and yields null.
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) return null;

        ComponentName target = new ComponentName(activityChild, parentName);
        try {
            // A parent that has no parent of its own gets a main-launcher intent via
            // makeMainActivity; otherwise a plain component intent is built.
            return getParentActivityName(activityChild, target) == null
                    ? Intent.makeMainActivity(target)
                    : new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
    }

    public static String getParentActivityName(Context context,
                                               ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        int flags = Build.VERSION.SDK_INT >= 29
                ? 269222528
                : Build.VERSION.SDK_INT >= 24
                ? 787072
                : 640;
        ActivityInfo info = pm.getActivityInfo(componentName, flags);
        String parentName;
        if (Build.VERSION.SDK_INT >= 16) {
            parentName = info.parentActivityName;
            if (parentName != null) {
                return parentName;
            }
        }

        // Without meta-data there is no fallback name, so null means no parent is declared.
        if (info.metaData == null) return null;
        parentName = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentName == null) return null;
        // Relative names are completed with the package name, so ".Home" in package "a.b" becomes
        // "a.b.Home".
        if (parentName.charAt(0) == '.') {
            parentName = context.getPackageName() + parentName;
        }

        return parentName;
    }
}
