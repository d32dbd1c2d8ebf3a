package unnamed;

/** A group (tag) picked for the items being moved. */
public final class GroupIdEvent {
    public final int groupId;

    public GroupIdEvent(int groupId) {
        this.groupId = groupId;
    }
}
