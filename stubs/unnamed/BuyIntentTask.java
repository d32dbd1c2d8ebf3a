// Stand-in for Play Billing's buy-intent request with extra params: the store's answer Bundle.
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.a;
import com.android.billingclient.api.b;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable<Bundle> {
    public final a client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final b params;
    public final Bundle extras;

    public BuyIntentTask(a client, int apiVersion, String productId, String productType, b params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.storeBuyIntent(productId);
    }
}
