/*
 * Base for Activity-bound clients that passes the service API and its default options, plus the
 * caller's settings, to ApiClient.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public abstract class ActivityHandler extends ApiClient<ServiceApis.Options> {
    public ActivityHandler(@RecentlyNonNull Activity activity, @RecentlyNonNull ApiClient.Settings settings) {
        super(activity, ServiceApis.API, ServiceApis.Options.DEFAULT, settings);
    }
}
