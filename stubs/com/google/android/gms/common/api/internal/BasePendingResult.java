// Stand-in for Play services' BasePendingResult: a result that is set once and consumed once.
// e is its ready latch, j whether it was consumed; d sets a failed result unless one is ready, e() is isReady, g() takes the result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

import unnamed.Checks;
import unnamed.ResultHandler2;
import unnamed.StatusProvider;

public abstract class BasePendingResult<R extends StatusProvider> extends ResultHandler2<R> {
    public final CountDownLatch e = new CountDownLatch(1);
    public boolean j;
    R result;

    public abstract R createFailedResult(Status status);

    public final boolean e() { return e.getCount() == 0; }

    public final void setResult(R r) {
        synchronized (this) {
            if (e()) return;
            result = r;
            e.countDown();
        }
    }

    public final void d(Status status) {
        synchronized (this) {
            if (!e()) setResult(createFailedResult(status));
        }
    }

    public final R g() {
        synchronized (this) {
            Checks.checkState("Result has already been consumed.", !j);
            Checks.checkState("Result is not ready.", e());
            j = true;
            R r = result;
            result = null;
            return r;
        }
    }
}
