// Starts a purchase once the purchase history is known (the bundled launch helper's history
// callback): a product found in the history is reported to the purchases listener as already owned;
// otherwise the billing flow is launched and the listener hears whether it started. App form (GD): (0, map
// loader, files) is the loader's flow-started answer: a flow that did not start offers a retry.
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

    public final Host loader;
    public final java.util.List<java.io.File> files;

    /** A map loader: told when the purchase flow did not start. */
    public interface Host {
        void onPurchaseNotStarted(java.util.List<java.io.File> files);
    }

    public PurchaseFlowCallback(int kind, Host loader, java.util.List<java.io.File> files) {
        this.activity = null;
        this.listener = null;
        this.client = null;
        this.skuDetails = null;
        this.loader = loader;
        this.files = files;
    }

    public PurchaseFlowCallback(Activity activity, Consumer listener, a client, SkuDetails skuDetails) {
        this.loader = null;
        this.files = null;
        this.activity = activity;
        this.listener = listener;
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public void accept(Object purchase) {
        if (loader != null) {
            if (!Boolean.TRUE.equals(purchase)) loader.onPurchaseNotStarted(files);
            return;
        }
        if (purchase != null) {
            client.R(d.p);
            listener.accept(true);
            return;
        }
        listener.accept(BillingFlowHelper.launchBillingFlow(activity, client, skuDetails) == 0);
    }
}
