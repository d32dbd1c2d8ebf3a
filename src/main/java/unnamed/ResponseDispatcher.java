package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Kind 2: the beer's SKU details arrive; without them the Treat button has nothing to buy. */
public final class ResponseDispatcher implements Acceptor<Object, List<SkuDetails>> {
    public final int kind;
    public final DonateDialogFragment fragment;

    public ResponseDispatcher(int kind, DonateDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object result, List<SkuDetails> details) {
        if (details != null && !details.isEmpty()) fragment.beerSkuDetails = details.get(0);
        if (fragment.s() != null) fragment.s().runOnUiThread(() -> {
            if (fragment.loadingIndicator != null) fragment.loadingIndicator.hide();
        });
    }
}
