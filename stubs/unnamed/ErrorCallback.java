// Stand-in for the bundled callback adapter of this name: as an error consumer (Consumer ctor) the
// error is logged and the callback gets null (no result); kind 5 is Play Billing's wrapper of a
// SkuDetailsResponseListener (target: the disposed flag QueryResult shares, extra: the Acceptor).
// App kinds (GD): 2/3 with (kind, screen, action) take the product-details answer of a purchase screen
// (PurchaseFragment / a map loader): the details are kept, the progress hidden, the action run; as an
// error consumer with a map loader as target, the download error dialog shows.
package unnamed;

import android.util.Log;

import com.android.billingclient.api.c;

import java.util.List;

public final class ErrorCallback implements Consumer<Throwable>, BillingResultListener, Acceptor<c, List> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ErrorCallback(int kind, Object target) {
        this(kind, target, null);
    }

    public ErrorCallback(Object callback, int kind) {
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
        if (target instanceof Host) {
            ((Host) target).onLoadError(error);
        } else if (target instanceof Consumer) {
            ((Consumer) target).accept(null);
        }
    }

    /** The product-details answer; passed on unless the query was disposed. */
    @Override
    public void onResult(c result, List list) {
        if (kind != 5) throw new IllegalStateException("ErrorCallback kind " + kind + " takes no billing answer");
        if (!((boolean[]) target)[0]) ((Acceptor) extra).accept(result, list);
    }

    @Override
    public void accept(c result, List list) {
        if (target instanceof Host) ((Host) target).onProductDetails(result, list, (Runnable) extra);
    }

    /** A purchase screen (app kinds 2/3): takes its product details, then runs the action; or a loader's load error. */
    public interface Host {
        void onProductDetails(c result, List list, Runnable then);

        default void onLoadError(Throwable error) {
        }
    }

    public void onResponse(c result, List list) {
        onResult(result, list);
    }
}
