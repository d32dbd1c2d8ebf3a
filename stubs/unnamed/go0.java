// Stand-in for Play services' RuntimeExecutionException (obfuscated name): a task failure wrapping its cause.
package unnamed;

public final class go0 extends RuntimeException {
    public go0(Throwable cause) {
        super(cause);
    }
}
