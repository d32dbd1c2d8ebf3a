// Stand-in for Play Billing's timeout of a product-details request: logs it and answers with no details.
package unnamed;

import com.android.billingclient.api.a;
import com.android.billingclient.api.d;

public final class SkuTimeout implements Runnable {
    public final a client;
    public final BillingResultListener listener;

    public SkuTimeout(a client, BillingResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.k.log(BillingEvents.create(24, 8, d.j));
        listener.onResult(d.j, null);
    }
}
