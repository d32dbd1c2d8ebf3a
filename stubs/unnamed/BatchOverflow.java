// Stand-in for the measurement SDK's local event store: nothing is stored here.
package unnamed;

public final class BatchOverflow extends MeasurementComponent {
    public BatchOverflow(Session session) {
        super(session);
    }

    public void resetDatabase() {
    }

    public void reset() {
        resetDatabase();
    }
}
