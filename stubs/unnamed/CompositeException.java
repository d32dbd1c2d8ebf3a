// Stand-in for RxJava's CompositeException: several errors as one.
package unnamed;

public final class CompositeException extends RuntimeException {
    public CompositeException(Throwable... errors) {
        super("Multiple exceptions", errors.length > 0 ? errors[0] : null);
        for (int i = 1; i < errors.length; i++) addSuppressed(errors[i]);
    }
}
