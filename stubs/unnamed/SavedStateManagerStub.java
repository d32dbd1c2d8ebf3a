// Stand-in for the measurement dynamite service's binder stub: a binder from this process that carries the service.
package unnamed;

import android.os.IBinder;


public final class SavedStateManagerStub {
    public static SavedStateManager asInterface(IBinder binder) {
        return binder instanceof StateBundleWrapper && ((StateBundleWrapper<?>) binder).value instanceof SavedStateManager
                ? (SavedStateManager) ((StateBundleWrapper<?>) binder).value : null;
    }
}
