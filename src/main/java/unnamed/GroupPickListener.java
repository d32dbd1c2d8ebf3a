package unnamed;

/** A group picked for a point being edited: the editor (the new-point sheet) gets it and the label shows its name. */
public final class GroupPickListener implements PointsListFragment.GroupCallback {
    public final Object target;
    public final Object label;

    public GroupPickListener(Object target, Object label) {
        this.target = target;
        this.label = label;
    }
}
