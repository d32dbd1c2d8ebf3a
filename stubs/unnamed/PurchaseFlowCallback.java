// Starts a purchase once the purchase history is known (the bundled launch helper's history
// callback): a product found in the history is reported to the purchases listener as already owned;
// otherwise the billing flow is launched and the listener hears whether it started. (The app's
// (kind, activity, files) form of this name is not written here.)
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a;
import com.android.billingclient.api.d;

public final class PurchaseFlowCallback implements Consumer2<Object> {
    public final Activity activity;
    public final Consumer listener;
    public final a client;
    public final SkuDetails skuDetails;

    public PurchaseFlowCallback(Activity activity, Consumer listener, a client, SkuDetails skuDetails) {
        this.activity = activity;
        this.listener = listener;
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public void accept(Object purchase) {
        if (purchase != null) {
            client.R(d.p);
            listener.accept(true);
            return;
        }
        listener.accept(BillingFlowHelper.launchBillingFlow(activity, client, skuDetails) == 0);
    }
}
