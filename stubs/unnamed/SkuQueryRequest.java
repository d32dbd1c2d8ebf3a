// Stand-in for Play Billing's product-details request: the store's details go to the listener on the main thread.
package unnamed;

import com.android.billingclient.api.a;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkuQueryRequest implements Callable<Object> {
    public final a client;
    public final String type;
    public final ArrayList<String> skus;
    public final BillingResultListener listener;

    public SkuQueryRequest(a client, String type, ArrayList<String> skus, BillingResultListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List list;
        c result = d.h;
        try {
            list = client.storeSkuDetails(type, skus);
        } catch (Exception e) {
            BillingLog.logException("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e);
            list = null;
            result = new c(6, "An internal error occurred.");
        }
        List answer = list;
        c answerResult = result;
        client.Q().post(() -> listener.onResult(answerResult, answer));
        return null;
    }
}
