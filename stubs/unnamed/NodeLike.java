// Stand-in for the Wearable Node: a watch's id and name.
package unnamed;

public interface NodeLike {
    String getId();

    String getDisplayName();
}
