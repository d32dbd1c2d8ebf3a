package unnamed;

/** A group long-pressed (flag true: selection starts) or tapped in selection mode (flag false). */
public final class GroupSelectionEvent {
    public final GroupItemEvent item;
    public final boolean flag;

    public GroupSelectionEvent(GroupItemEvent item, boolean flag) {
        this.item = item;
        this.flag = flag;
    }
}
