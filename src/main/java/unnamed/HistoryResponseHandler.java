package unnamed;

import com.android.billingclient.api.Purchase;

/** Kind 0: the beer found in the purchase history is consumed, or the error shows. */
public final class HistoryResponseHandler implements Consumer<Object> {
    public final int kind;
    public final PurchaseUpdateListener listener;

    public HistoryResponseHandler(int kind, PurchaseUpdateListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void accept(Object purchase) {
        DonateDialogFragment f = listener.owner;
        if (purchase instanceof Purchase) {
            BillingFlowHelper.consumePurchase(f.billingClient, (Purchase) purchase, new ConsumeResponseHandler(0, listener));
        } else if (f.F()) {
            new ErrorDialog().show(f.getParentManager(), null);
        }
    }
}
