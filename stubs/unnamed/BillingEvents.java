// Stand-in for Play Billing's log-event builder under another bundled name.
package unnamed;

import com.android.billingclient.api.c;

public final class BillingEvents {
    public static String create(int reason, int operation, c result) {
        return BillingEventFactory.create(reason, operation, result);
    }
}
