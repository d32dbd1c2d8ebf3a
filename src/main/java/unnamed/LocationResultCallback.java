/*
 * Turns a location status callback into the outcome of a ResultCallbackTarget. A null status fails
 * it with a FailedResult wrapping a new Status. A status whose e field is 0 completes it with
 * true, any other value fails it with an exception built from that status, and onEmpty ignores the
 * call.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class LocationResultCallback extends LocationCallbackBase {
    public final ResultCallbackTarget taskSource;

    public LocationResultCallback(ResultCallbackTarget taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onLocationResult(StatusResult locationSettingsResult) {
        Status status = locationSettingsResult.status;
        if (status == null) {
            this.taskSource.setException(new FailedResult(new Status(8, "Got null status from location service")));
        } else if (status.e == 0) {
            this.taskSource.setResult(Boolean.valueOf(true));
        } else {
            this.taskSource.setException(FormatUtils.exceptionFromStatus(status));
        }
    }
}
