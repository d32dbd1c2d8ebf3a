package unnamed;

import android.util.Log;

/** An Rx error consumer: no-arg logs the error; kind 1 is the backup save's error (CreateBackupFragment, progress), as TaskAction 1. */
public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ErrorConsumer() {
        this(-1, null, null);
    }

    public ErrorConsumer(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void accept(Object error) {
        if (kind == 1) {
            new TaskAction(1, target, arg).accept(error);
        } else {
            Log.e("ErrorConsumer", "error", (Throwable) error);
        }
    }
}
