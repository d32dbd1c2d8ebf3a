// Stand-in for a finished Play services task (obfuscated name).
package unnamed;

public final class sv0 {
    public final Object result;
    public final Exception exception;

    public sv0(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** getResult: the result, or go0 wrapping the failure. */
    public Object g() {
        if (exception != null) {
            throw new go0(exception);
        }
        return result;
    }
}
