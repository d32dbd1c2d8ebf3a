package unnamed;

import java.util.ArrayList;

public final class ItemLists {
    public final ArrayList<Waypoint> primaryItems = new ArrayList();
    public final ArrayList<Waypoint> secondaryItems = new ArrayList();
    public final ArrayList<Waypoint> prefixItems = new ArrayList();

    /**
     * Builds a new list of the prefix items, then the primary items, then the secondary items.
     * Changing the result leaves the three source lists untouched.
     */
    public final ArrayList<Waypoint> getAllItems() {
        ArrayList<Waypoint> arrayList = new ArrayList<Waypoint>(this.prefixItems);
        arrayList.addAll(this.primaryItems);
        arrayList.addAll(this.secondaryItems);
        return arrayList;
    }
}
