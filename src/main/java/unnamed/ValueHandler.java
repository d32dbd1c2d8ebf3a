package unnamed;

public abstract class ValueHandler<S> {

  /**
   * Optional hook that does nothing unless a subclass overrides it.
   */
  public void onStart() {
  }

  public abstract void onResult(S input);

}
