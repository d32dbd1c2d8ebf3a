/*
 * Bridges a status callback to a TaskCompletionSource. On a status that passes h0, it reads the
 * pending result's value without blocking, converts it with resultConverter and completes the task
 * with it. Otherwise it fails the task with an exception mapped from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

public final class StatusResultCallback implements ResultHandler2.ResultCallback {

    public final ResultHandler2 pendingResult;
    public final TaskCompletionSource resultCallback;
    public final ResultUtils.ResultConverter resultConverter;

    public StatusResultCallback(BasePendingResult pendingResult, TaskCompletionSource resultCallback, ResultUtils.ResultConverter resultConverter) {
        this.pendingResult = pendingResult;
        this.resultCallback = resultCallback;
        this.resultConverter = resultConverter;
    }

    @Override
    public final void onResult(Status status) {
        if (status.h0()) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            BasePendingResult result = (BasePendingResult) this.pendingResult;
            // Throws with the shown message when the result's j flag is already set.
            Checks.checkState("Result has already been consumed.", !result.j);
            try {
                // An await with a zero timeout polls without blocking; when the latch has not been
                // counted down, d is called with a status before the value is read.
                if (!result.e.await(0L, unit)) {
                    result.d(Status.l);
                }
            } catch (InterruptedException e) {
                result.d(Status.j);
            }
            Checks.checkState("Result is not ready.", result.e());
            StatusProvider value = result.g();
            this.resultCallback.setResult(this.resultConverter.convert(value));
        } else {
            this.resultCallback.setException(ApiExceptionMapper.fromStatus(status));
        }
    }
}
