/*
 * Declares three argument-free callbacks, onPrepare, onDismiss and onClear, that return nothing.
 */
package unnamed;

public interface Lifecycle {
  void onClear();

  void onDismiss();

  void onPrepare();
}
