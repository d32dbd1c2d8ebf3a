// Stand-in for Play Billing's PurchasesUpdatedListener: hears how a purchase flow ended.
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c;

import java.util.List;

public interface ParentAction {
    void onPurchasesUpdated(c result, List<Purchase> purchases);
}
