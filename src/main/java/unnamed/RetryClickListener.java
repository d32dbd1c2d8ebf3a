package unnamed;

import android.content.DialogInterface;

/** Kind 0: buy the product again after a purchase that did not go through. */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PurchaseFragment fragment;
    public final String sku;

    public RetryClickListener(int kind, PurchaseFragment fragment, String sku) {
        this.kind = kind;
        this.fragment = fragment;
        this.sku = sku;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.launchPurchase(sku);
    }
}
