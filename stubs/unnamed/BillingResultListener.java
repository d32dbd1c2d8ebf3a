// Stand-in for Play Billing's SkuDetailsResponseListener: a result and the product details.
package unnamed;

import com.android.billingclient.api.c;

import java.util.List;

public interface BillingResultListener {
    void onResult(c result, List list);
}
