// Stand-in for the bundled callback adapter of this name: as an error consumer (Consumer ctor) the
// error is logged and the callback gets null (no result); kind 5 is Play Billing's wrapper of a
// SkuDetailsResponseListener (target: the disposed flag QueryResult shares, extra: the Acceptor).
// The app's kinds (2, 3, 7 ...) are not written here.
package unnamed;

import android.util.Log;

import com.android.billingclient.api.c;

import java.util.List;

public final class ErrorCallback implements Consumer<Throwable>, BillingResultListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ErrorCallback(Consumer callback, int kind) {
        this.kind = kind;
        this.target = callback;
        this.extra = null;
    }

    public ErrorCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("ErrorCallback", "background task failed", error);
        ((Consumer) target).accept(null);
    }

    /** The product-details answer; passed on unless the query was disposed. */
    @Override
    public void onResult(c result, List list) {
        if (kind != 5) throw new IllegalStateException("ErrorCallback kind " + kind + " takes no billing answer");
        if (!((boolean[]) target)[0]) ((Acceptor) extra).accept(result, list);
    }

    public void onResponse(c result, List list) {
        onResult(result, list);
    }
}
