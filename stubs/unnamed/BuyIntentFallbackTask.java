// Stand-in for Play Billing's plain buy-intent request: the store's answer Bundle.
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.a;

import java.util.concurrent.Callable;

public final class BuyIntentFallbackTask implements Callable<Bundle> {
    public final a client;
    public final String productId;
    public final String productType;

    public BuyIntentFallbackTask(a client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.storeBuyIntent(productId);
    }
}
