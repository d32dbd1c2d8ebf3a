// Stand-in for Play Billing's consume request: the store consumes the token; the answer is given on the main thread.
package unnamed;

import com.android.billingclient.api.a;
import com.android.billingclient.api.c;

import java.util.concurrent.Callable;

public final class ConsumeTask implements Callable<Object> {
    public final a client;
    public final TextHolder token;
    public final ConsumeResultHolder listener;

    public ConsumeTask(a client, TextHolder token, ConsumeResultHolder listener) {
        this.client = client;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public Object call() {
        c result = client.storeConsume(token.text);
        client.Q().post(() -> listener.onResult(result));
        return null;
    }
}
