package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** The donation dialog's purchases listener; onComplete gets whether the beer was consumed. */
public abstract class PurchaseUpdateListener implements ParentAction {
    public final DonateDialogFragment owner;

    public PurchaseUpdateListener(DonateDialogFragment owner) {
        this.owner = owner;
    }

    public abstract void onPurchasesUpdated(com.android.billingclient.api.c result, List<Purchase> purchases);

    public void onComplete(Boolean consumed) {
        new RoutingConsumer(0, this).accept(consumed);
    }
}
