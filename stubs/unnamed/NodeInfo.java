// Stand-in for the Wearable node parcel: id and display name.
package unnamed;

public final class NodeInfo implements NodeLike {
    public final String id;
    public final String displayName;

    public NodeInfo(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }
}
