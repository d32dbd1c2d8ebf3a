package unnamed;

import android.graphics.Color;

/**
 * A group (tag) of points or treks: its GROUP_*_TABLE id (-1 for "all"), name and item count. The
 * lists post it on the bus when a group is picked.
 */
public final class GroupItemEvent {
    public final int id;
    public String name;
    public final int pointCount;
    public boolean selected;

    public GroupItemEvent(String name, int id, int pointCount) {
        this.name = name;
        this.id = id;
        this.pointCount = pointCount;
    }

    /** The tag's chip colours, a light background and a dark tint, picked by its id. */
    public int[] getColors() {
        float hue = (id * 47) % 360;
        return new int[]{Color.HSVToColor(new float[]{hue, 0.2f, 1f}), Color.HSVToColor(new float[]{hue, 0.8f, 0.6f})};
    }
}
