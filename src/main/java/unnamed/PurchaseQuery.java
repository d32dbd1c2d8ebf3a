/*
 * Delivers the outcome of a purchase query for one product to a callback. The callback receives
 * the first purchase whose first product entry equals productId, or null when none matches or the
 * list is empty. The time since startTime is logged afterwards.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class PurchaseQuery
{
    /**
     * A one-element flag passed in by the creator; while handled[0] is true no callback is made,
     * though the timing is still logged.
     */
    public final boolean[] handled;
    public final Consumer2 callback;
    public final String productId;
    public final long startTime;
    
    public final void deliverPurchases(final List list) {
        final boolean[] handled = this.handled;
        final Consumer2 callback = this.callback;
        final String productId = this.productId;
        final long startTime = this.startTime;
        if (!list.isEmpty()) {
            Log.d("fb", "queryPurchases: purchases =" + list);
            boolean found = false;
            final Iterator<Purchase> iterator = list.iterator();
            while (iterator.hasNext()) {
                final Purchase purchase = iterator.next();
                // Only the first element of purchase.a() is compared, and the loop stops at the
                // first match.
                if (!productId.equals(purchase.a().get(0))) {
                    continue;
                }
                if (!handled[0]) {
                    callback.accept(purchase);
                }
                found = true;
                break;
            }
            if (!found && !handled[0]) {
                callback.accept(null);
            }
        }
        else {
            Log.d("fb", "queryPurchases: no purchases");
            if (!handled[0]) {
                callback.accept(null);
            }
        }
        Log.d("fb", "queryPurchases: time " + (System.currentTimeMillis() - startTime));
    }
    
    public PurchaseQuery(final boolean[] handled, final Consumer2 callback, final String productId, final long startTime) {
        this.handled = handled;
        this.callback = callback;
        this.productId = productId;
        this.startTime = startTime;
    }
}
