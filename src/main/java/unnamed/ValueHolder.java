package unnamed;

/**
 * Holds one PointsEntry, fixed at construction.
 */
public final class ValueHolder {

    public final PointsEntry wrapped;

    public ValueHolder(PointsEntry pointsEntry) {
        wrapped = pointsEntry;
    }

}
