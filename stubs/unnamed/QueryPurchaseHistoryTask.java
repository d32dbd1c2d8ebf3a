// Stand-in for Play Billing's purchase-history request: the store's history goes to the query on the main thread.
package unnamed;

import com.android.billingclient.api.a;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryPurchaseHistoryTask implements Callable<Object> {
    public final a client;
    public final PurchaseQuery query;

    public QueryPurchaseHistoryTask(a client, PurchaseQuery query) {
        this.client = client;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        List list = client.storeHistory();
        client.Q().post(() -> query.deliverPurchases(list));
        return null;
    }
}
