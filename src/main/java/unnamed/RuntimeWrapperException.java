/*
 * An unchecked exception that carries a message, optionally with a ClassCastException as its
 * cause.
 */
package unnamed;

public final class RuntimeWrapperException extends RuntimeException {
  public RuntimeWrapperException(String string) {
    super(string);
  }

  public RuntimeWrapperException(String string, ClassCastException e) {
    super(string, (Throwable) e);
  }
}
