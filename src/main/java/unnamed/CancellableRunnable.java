/*
 * Wraps a Runnable so an executor can run it and any thread can dispose it, using three lock-free
 * slots. Slot 0 holds the parent TaskSet, slot 1 the executor's Future or a state marker, and slot
 * 2 the thread running the task. When the task ends, run clears the thread and removes itself from
 * the parent. dispose cancels the future and detaches from the parent. setFuture stores the
 * future, or cancels it at once if dispose got there first.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CancellableRunnable extends AtomicReferenceArray<Object>
    implements Runnable, Callable<Object>, Callback2 {
  public final Runnable task;
  /**
   * These sentinels are compared by identity only, so the objects have no content.
   */
  public static final Object DONE;
  public static final Object CANCELLED;
  public static final Object INTERRUPTED;
  public static final Object DISPOSED;

  public CancellableRunnable(Runnable task, TaskSet parent) {
    // Three slots: parent, future or state, and running thread.
    super(3);
    this.task = task;
    this.lazySet(0, (Object) parent);
  }

  @Override
  public final Object call() {
    this.run();
    return null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void dispose() {
    Object object = this.get(1);
    while (true) {
      if (object != DISPOSED) {
        if (object == CANCELLED) {
          break;
        }
        if (object == INTERRUPTED) {
          break;
        }
        // Interruption is requested only when dispose runs on a thread other than the runner, so a
        // task that disposes itself is not interrupted.
        boolean bl = this.get(2) != Thread.currentThread();
        Object object2 = bl ? INTERRUPTED : CANCELLED;
        if (this.compareAndSet(1, object, object2)) {
          if (object != null) {
            Future<?> future = (Future<?>) object;
            future.cancel(bl);
          }
          break;
        }
        object = this.get(1);
        continue;
      }
      break;
    }
    // The CAS to DONE competes with run's CAS to DISPOSED, and only the winner calls delete, so
    // the parent is detached at most once.
    for (Object object3 = this.get(0); object3 != DISPOSED && object3 != DONE && object3 != null; object3 = this.get(0)) {
      if (!this.compareAndSet(0, object3, DONE)) continue;
      ((TaskContainer) object3).delete(this);
      break;
    }
  }

  @Override
  public final void run() {
    // Recording the runner lets dispose tell whether it is being called from inside the task.
    this.lazySet(2, (Object) Thread.currentThread());
    try {
      task.run();
    } catch (Throwable throwable) {
      try {
        ErrorHooks.onError(throwable);
      } catch (Throwable hookError) {
        // The error-hook failure path repeats the normal cleanup before rethrowing, so the task is
        // still detached and marked disposed.
        this.lazySet(2, null);
        Object d2 = this.get(0);
        // On a null parent the slot still becomes DISPOSED, but delete is skipped.
        if (d2 != DONE && this.compareAndSet(0, d2, DISPOSED) && d2 != null) {
          ((TaskContainer) d2).delete(this);
        }
        d2 = this.get(1);
        // A CANCELLED or INTERRUPTED state is kept rather than replaced by DISPOSED, so the way it
        // was cancelled stays recorded.
        while (d2 != CANCELLED && d2 != INTERRUPTED && !this.compareAndSet(1, d2, DISPOSED)) {
          d2 = this.get(1);
        }
        throw hookError;
      }
    }
    this.lazySet(2, null);
    Object d = this.get(0);
    if (d != DONE && this.compareAndSet(0, d, DISPOSED) && d != null) {
      ((TaskContainer) d).delete(this);
    }
    d = this.get(1);
    while (d != CANCELLED && d != INTERRUPTED && !this.compareAndSet(1, d, DISPOSED)) {
      d = this.get(1);
    }
  }

  public final void setFuture(Future<?> future) {
    Object object;
    while (true) {
      object = this.get(1);
      if (object == DISPOSED) {
        return;
      }
      if (object == CANCELLED) {
        // Disposal came before the future arrived, so the future is cancelled with the same
        // interrupt choice dispose made.
        future.cancel(false);
        return;
      }
      if (object == INTERRUPTED) {
        future.cancel(true);
        return;
      }
      if (this.compareAndSet(1, object, future)) break;
    }
  }

  static {
    DONE = new Object();
    CANCELLED = new Object();
    INTERRUPTED = new Object();
    DISPOSED = new Object();
  }
}
