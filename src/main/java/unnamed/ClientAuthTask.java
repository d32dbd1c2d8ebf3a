/*
 * Abstract callback that turns a connection result code and optional extras into a
 * ConnectionStatus for a GmsClientBase.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class ClientAuthTask extends ClientCallback<Boolean> {
    public final GmsClientBase client;
    public final int resultCode;
    public final Bundle extras;

    public ClientAuthTask(GmsClientBase client, int resultCode, Bundle extras) {
        super(client, true);
        this.client = client;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    @Override
    public final void onCleared() {

    }

    public abstract boolean checkPreconditions();

    public abstract void deliverResult(ConnectionStatus result);

    /**
     * Code 0 ends here unless checkPreconditions returns false, which moves the client to state 1
     * and delivers status 8. Any other code also moves to state 1 and delivers that code with the
     * pendingIntent from extras, or null without extras.
     */
    @Override
    public final void onDeliver() {
        if (resultCode == 0) {
            if (checkPreconditions()) {
                return;
            }

            client.updateState(1, null);
            deliverResult(new ConnectionStatus(8, null));
        } else {
            client.updateState(1, null);
            PendingIntent pendingIntent = null;
            if (extras != null) {
                pendingIntent = extras.getParcelable("pendingIntent");
            }

            deliverResult(new ConnectionStatus(resultCode, pendingIntent));
        }
    }
}
