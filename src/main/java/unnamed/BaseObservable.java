/*
 * A base for subscribable sources. subscribe rejects a null observer and passes any other observer
 * to the subclass's subscribeActual. A NullPointerException thrown there is rethrown unchanged,
 * and every other throwable is wrapped in a new NullPointerException whose cause is the original.
 * observeOn wraps this source and a non-null scheduler in an ObservableObserveOn.
 */
package unnamed;

public abstract class BaseObservable<T> implements Subscribable<T> {

  @Override
  public final void subscribe(SingleObserver<? super T> observer) {
    if (observer != null) {
      try {
        subscribeActual(observer);
      } catch (java.lang.NullPointerException NpEX) {
        throw NpEX;
      } catch (java.lang.Throwable throwable) {
        // The throwable goes to ApiExceptionMapper.throwIfFatal before it is wrapped, so that
        // helper can rethrow it first.
        ApiExceptionMapper.throwIfFatal(throwable);
        java.lang.NullPointerException NpEX = new java.lang.NullPointerException(
            ((java.lang.Object) "subscribeActual failed").toString());
        NpEX.initCause(throwable);
        throw NpEX;
      }
    } else {
      throw new java.lang.NullPointerException("observer is null");
    }
  }

  public abstract void subscribeActual(SingleObserver<? super T> observer);

  /**
   * Delivers this source's signals on the scheduler; a null scheduler is rejected.
   */
  public final ObservableSubscribeOn observeOn(Scheduler scheduler) {
    if (scheduler != null) {
      return new ObservableObserveOn<>(this, scheduler);
    }
    throw new java.lang.NullPointerException("scheduler is null");
  }
}
