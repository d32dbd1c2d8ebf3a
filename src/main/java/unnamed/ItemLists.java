/*
 * Holds three location entry lists and joins them on request.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemLists {
    public final ArrayList<LocationEntry> primaryItems = new ArrayList();
    public final ArrayList<LocationEntry> secondaryItems = new ArrayList();
    public final ArrayList<LocationEntry> prefixItems = new ArrayList();

    /**
     * Builds a new list in prefix, primary, secondary order; adding to or removing from it leaves
     * the three fields unchanged.
     */
    public final ArrayList<LocationEntry> getAllItems() {
        ArrayList<LocationEntry> arrayList = new ArrayList<LocationEntry>(this.prefixItems);
        arrayList.addAll(this.primaryItems);
        arrayList.addAll(this.secondaryItems);
        return arrayList;
    }
}
