package unnamed;

import java.util.Map;

/** A list action-mode command on the checked items (by id): 0 export, 1 remove, 2 share, 3 add to group, 5 rename. */
public final class ActionModeListPointEvent<V> {
    public final Map<String, V> checkedMap;
    public final int action;

    public ActionModeListPointEvent(Map<String, V> checkedMap, int action) {
        this.checkedMap = checkedMap;
        this.action = action;
    }
}
