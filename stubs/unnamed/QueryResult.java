// Stand-in for the handle of a Play Billing query: disposing it stops the answer reaching the callback.
package unnamed;

public final class QueryResult implements Callback2 {
    public final boolean[] disposed;

    public QueryResult(boolean[] disposed) {
        this.disposed = disposed;
    }

    @Override
    public void invoke() {
        disposed[0] = true;
    }
}
