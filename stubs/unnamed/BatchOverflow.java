// Stand-in for the measurement SDK's local event store: nothing is stored here.
package unnamed;

public final class BatchOverflow {
    public void resetDatabase() {
    }
}
