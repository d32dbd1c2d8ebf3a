package unnamed;

import android.view.View;

import com.android.billingclient.api.Purchase;

/**
 * A map loader's purchases listener (owner, also outer and fragment: the loader). onComplete gets
 * the product found in the purchase history (an already-owned item): it is consumed, then copied.
 */
public abstract class MediaFragmentListener implements ParentAction {
    public final BaseMapDownloadActivity owner, outer, fragment;

    public MediaFragmentListener(BaseMapDownloadActivity owner) {
        this.owner = this.outer = this.fragment = owner;
    }

    public void onComplete(Purchase purchase) {
        owner.progressView.setVisibility(View.GONE);
        if (purchase == null || !owner.getProductId().equals(purchase.a().get(0))) {
            new InfoDialogFragment().z0(owner.s(), null);
            return;
        }
        owner.progressView.setVisibility(View.VISIBLE);
        BillingFlowHelper.consumePurchase(owner.billingClient, purchase, new PurchaseConsumeCallback(4, this));
    }
}
