package unnamed;

import java.io.Serializable;

/** A list item that can be picked (on the map, or chosen for a group). */
public class SelectableItem implements Serializable {
    public boolean selected;
}
