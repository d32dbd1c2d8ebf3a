/*
 * Defers one of two calls to a later run(). Kind 0 hands the String payload to a
 * PurchaseFragment's launchPurchase. Any other kind hands a LocationListener the location that
 * LocationCommands.pickBestLocation picks from the ArrayList payload.
 */
package unnamed;

import android.location.LocationListener;

import java.io.Serializable;
import java.util.ArrayList;

public final class CallbackTask implements Runnable {

    public final Object target;

    public final Serializable payload;
    public final int kind;

	public CallbackTask(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final PurchaseFragment runnable = (PurchaseFragment) target;
                runnable.launchPurchase((String) payload);
                break;
            // Every nonzero kind lands here, so the target must be a LocationListener and the
            // payload an ArrayList, or the casts throw.
            default:
                ((LocationListener) target).onLocationChanged(LocationCommands.pickBestLocation((ArrayList) payload));
        }
    }
}
