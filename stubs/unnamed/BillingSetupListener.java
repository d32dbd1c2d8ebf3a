// Stand-in for Play Billing's BillingClientStateListener. The bundled code names its two methods
// in two ways; each pair is one method, and a listener overrides one name of each.
package unnamed;

import com.android.billingclient.api.c;

public interface BillingSetupListener {
    default void onBillingSetupFinished(c result) { onSetupFinished(result); }

    default void onSetupFinished(c result) { onBillingSetupFinished(result); }

    default void onBillingServiceDisconnected() { onServiceDisconnected(); }

    default void onServiceDisconnected() { onBillingServiceDisconnected(); }
}
