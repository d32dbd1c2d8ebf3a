/*
 * Passes each received Status unchanged to the wrapped RemoteLocationStub through its setResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackAdapter extends StatusCallbackBase {

    public final RemoteLocationStub callback;

    public StatusCallbackAdapter(RemoteLocationStub remoteLocationBuilder) {
        this.callback = remoteLocationBuilder;
    }

    @Override
    public final void onStatus(Status status) {
        this.callback.setResult(status);
    }
}
