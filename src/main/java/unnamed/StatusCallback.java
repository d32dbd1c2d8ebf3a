/*
 * Forwards each Status it receives to the held ResultHolder as that holder's result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends StatusCallbackBase {
    public final ResultHolder holder;


    public StatusCallback(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(Status status) {
        holder.setResult(status);
    }
}
