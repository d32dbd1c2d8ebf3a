package unnamed;

/**
 * Holds one GroupItemEvent, fixed at construction.
 */
public final class ValueHolder {

    public final GroupItemEvent wrapped;

    public ValueHolder(GroupItemEvent pointsEntry) {
        wrapped = pointsEntry;
    }

}
