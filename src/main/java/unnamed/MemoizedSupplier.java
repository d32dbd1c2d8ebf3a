/*
 * Caches the first result of a delegate supplier using double-checked locking. The volatile
 * initialized flag lets later calls skip the lock, and the delegate is dropped once it has been
 * used. toString shows the delegate before the first get and the cached value after it.
 */
package unnamed;

public final class MemoizedSupplier<T> implements Supplier<T> {
  public volatile Supplier<T> delegate;
  public volatile boolean initialized;
  public T value;

  public MemoizedSupplier(Supplier<T> supplier) {
    // Calling getClass() makes a null supplier fail here with a NullPointerException rather than
    // at the first get.
    supplier.getClass();
    this.delegate = supplier;
  }

  @Override
  public final T get() {
    if (!this.initialized) {
      synchronized (this) {
        if (!this.initialized) {
          T t = delegate.get();
          this.value = t;
          // value is written before the volatile flag, so a thread that sees initialized as true
          // also sees value.
          this.initialized = true;
          this.delegate = null;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    Object description = this.delegate;
    if (description == null) {
      String valueText = String.valueOf(this.value);
      description = new StringBuilder(valueText.length() + 25).append("<supplier that returned ").append(
          valueText).append(">").toString();
    }
    String descriptionText = String.valueOf(description);
    return new StringBuilder(descriptionText.length() + 19).append("Suppliers.memoize(").append(
        descriptionText).append(")").toString();
  }
}
