// Stand-in for the measurement dynamite service interface.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;


public interface SavedStateManager {
    void initialize(StateBundleWrapper<Object> context, InitParams params, long timestamp) throws RemoteException;

    void onActivityStarted(StateBundleWrapper<?> activity, long timestamp);

    void onActivityPaused(StateBundleWrapper<?> activity, long timestamp);

    void onActivityDestroyed(StateBundleWrapper<?> activity, long timestamp);

    void onActivitySaveInstanceState(StateBundleWrapper<?> activity, StateRegistry outState, long timestamp);

    void logEvent(String name, String origin, Bundle params, boolean realtime, boolean internal, long timestamp);

    void generateEventId(StateRegistry result);

    void beginAdUnitExposure(String adUnitId, long timestamp);
}
