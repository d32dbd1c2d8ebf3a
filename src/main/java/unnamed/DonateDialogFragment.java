/*
 * Shows a donation dialog whose positive button buys the single in-app item min_donate_beer
 * through Play Billing. onCreate connects the billing client, and once setup succeeds the SKU
 * details are queried. The positive button, wired in onStart, either shows a progress dialog while
 * the SKU is unknown or starts the purchase. purchaseListener consumes a successful beer purchase,
 * looks up purchase history when the item is already owned, and otherwise shows an error. A
 * pending billing request handle is invoked in onDestroy.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.pellafen.susanin.R;

import java.util.Collections;
import java.util.List;

public class DonateDialogFragment extends BaseDialogFragment {
    /**
     * Static, so shared by all instances; every onCreate resets it to false and onStart reads it
     * to decide whether to replace the button's handler.
     */
    public static boolean donationDone;
    public final String tag = DonateDialogFragment.class.getSimpleName();
    /**
     * Handle from the latest billing query; onDestroy invokes it when set.
     */
    public Callback2 billingRequest;
    public com.android.billingclient.api.a billingClient;
    /**
     * Set true in onCreate; cleared when a purchase reports code 7 and the history lookup starts.
     */
    public boolean billingReady;
    public Button donateButton;
    public SkuDetails beerSkuDetails;
    public android.app.ProgressDialog loadingIndicator;

    /** The purchases listener under this dialog's name (RoutingConsumer). */
    public abstract static class PurchaseUpdateListener extends unnamed.PurchaseUpdateListener {
        public PurchaseUpdateListener(DonateDialogFragment owner) {
            super(owner);
        }
    }

    /** Treat, once billing is set up: buys the beer (ClickDispatcher2 kind 1); before, waits for the SKU. */
    public final class DonateClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View v) {
            if (beerSkuDetails == null) {
                loadingIndicator.show();
                return;
            }
            new ClickDispatcher2(1, DonateDialogFragment.this).onClick(v);
        }
    }

    /** Treat after the donation: the dialog closes. */
    public final class TreatClickListener implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
        }
    }

    /**
     * Built at construction, so it already exists when onCreate passes it to the billing client.
     */
    public final PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(this) {
        @Override
        public final void onPurchasesUpdated(com.android.billingclient.api.c result, List<Purchase> purchases) {
            Log.d(tag, "onPurchasesUpdated: billingResult = " + result + " purchases " + purchases);
            // A nonzero code is a failure; 7 is the Play Billing response for an item already
            // owned, and it triggers a history lookup for the same SKU instead of an error dialog.
            if (result.a != 0) {
                Log.d(tag, "result.isFailure()");
                if (result.a == 7) {
                    billingReady = false;
                    billingRequest = BillingFlowHelper.queryPurchaseHistory(billingClient, "min_donate_beer", new HistoryResponseHandler(0, this));
                    return;
                }
                new ErrorDialog().show(getParentManager(), null);
            } else if (purchases.get(0).a().get(0).equals("min_donate_beer")) {
                BillingFlowHelper.consumePurchase(billingClient, purchases.get(0), new ConsumeResponseHandler(0, this));
            } else {
                Log.d(tag, "onIabPurchaseFinished else");
                new ErrorDialog().show(getParentManager(), null);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingReady = true;
        donationDone = false;
        HostActivity activity = getHostActivity();
        PurchaseUpdateListener listener = this.purchaseListener;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = listener != null
                ? new com.android.billingclient.api.a(activity, listener)
                : new com.android.billingclient.api.a(activity);
        // Setup reports back asynchronously: code 0 starts the SKU details query, any other code
        // shows an error on the host activity and dismisses this dialog.
        billingClient.P(new BillingSetupListener() {
            @Override
            public final void onServiceDisconnected() {
            }

            @Override
            public final void onSetupFinished(com.android.billingclient.api.c billingResult) {
                if (billingResult.a == 0) {
                    Log.d(tag, "onBillingSetupFinished: ");
                    billingRequest = BillingFlowHelper.querySkuDetails(billingClient, Collections.singletonList("min_donate_beer"), new ResponseDispatcher(2, DonateDialogFragment.this));
                } else {
                    Log.d(tag, "In-app Billing setup failed: " + billingResult);
                    new ErrorDialog().show(getHostActivity().getHostFragmentManager(), null);
                    dismissInternal(false, false);
                }
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Done after super.onStart, once the dialog's buttons exist; a listener set directly on
        // the Button replaces AlertDialog's own handler, so the dialog does not close on tap while
        // billing runs.
        if (!DonateDialogFragment.donationDone) {
            ((AlertDialog) dialog).getButton(-1).setOnClickListener(new DonateClickListener());
        }
    }

    @Override
    public final void onDestroy() {
        if (billingRequest != null) {
            billingRequest.invoke();
        }

        billingClient.N();

        called = true;
    }

    @Override
    public final Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        // Created here so DonateClickListener can show it if the SKU details have not arrived yet.
        loadingIndicator = new android.app.ProgressDialog(getHostActivity());
        builder.setTitle(R.string.place_attention)
                .setMessage(R.string.beer_message)
                .setPositiveButton(R.string.treat, new TreatClickListener())
                .setNegativeButton(R.string.no_treat, new DialogClickListener(1, this));

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
