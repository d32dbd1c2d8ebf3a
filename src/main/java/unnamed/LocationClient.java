/*
 * Location services client without API options. registerListener checks the callback, builds a
 * listener key from the callback and the LocationCallbackBase simple name, and passes it to
 * removeListener, attaching a CjkRanges continuation to the returned task.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public final class LocationClient
extends ApiClient<ServiceApi.Options.NoOptions> {
    @RecentlyNonNull
    public final void registerListener(@RecentlyNonNull LocationCallbackBase gRequest) {
        String listenerType = LocationCallbackBase.class.getSimpleName();
        // Explicit check so a null callback fails with a readable message before any key is built.
        if (gRequest == null) {
            throw new NullPointerException("Listener must not be null");
        }
        Preconditions.checkNotEmpty("Listener type must not be empty", listenerType);
        this.removeListener(new ListenerHandle.Key<>(gRequest, listenerType), 0).continueWith(new CjkRanges());
    }

    public LocationClient(@RecentlyNonNull Context context) {
        super(context, LocationServicesApi.API, ServiceApi.Options.NO_OPTIONS, new ParcelWriter());
    }
}
