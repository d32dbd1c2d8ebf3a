// Stand-in for RxJava's CompositeException under another bundled name.
package unnamed;

public final class CombinedException extends RuntimeException {
    public CombinedException(Throwable first, Throwable second) {
        super("Multiple exceptions", first);
        addSuppressed(second);
    }
}
