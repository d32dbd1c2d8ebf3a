// Stand-in for the bundled callback adapter of this name: kind 1 hands a background result to the
// callback; kind 0 logs an error and gives the callback null (no result); kind 3 is Play Billing's
// ConsumeResponseListener wrapper - the callback hears whether the purchase was consumed.
package unnamed;

import android.util.Log;

import com.android.billingclient.api.c;

public final class ConsumeResultHolder implements Consumer<Object> {
    public final Consumer callback;
    public final int kind;

    public ConsumeResultHolder(Consumer callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            Log.e("ConsumeResultHolder", "background task failed", (Throwable) value);
            callback.accept(null);
            return;
        }
        callback.accept(value);
    }

    /** The consume answer (kind 3). */
    public void onResponse(c result) {
        callback.accept(result.a == 0);
    }

    public void onResult(c result) {
        onResponse(result);
    }
}
