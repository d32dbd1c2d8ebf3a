package unnamed;

import android.util.Log;

/**
 * Hands a result on to the wrapped consumer, as an Rx consumer or a task listener: kind 1 and 5
 * pass successes, kind 2 failures. Kind 0 is the error path of a groups save, which is logged.
 */
public final class CallbackWrapper implements Consumer, OnSuccessListener, OnFailureListener {
    public final Consumer target;
    public final int kind;

    public CallbackWrapper(Consumer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            Log.e("TrekDatabaseHelper", "saving groups failed", (Throwable) value);
        } else {
            target.accept(value);
        }
    }

    @Override
    public void onSuccess(Object result) {
        accept(result);
    }

    @Override
    public void onFailure(Exception e) {
        accept(e);
    }
}
