/*
 * A Runnable whose kind selects one of two jobs over an untyped target and payload. Kind 0 saves a
 * map type string to SharedPreferences; any other kind removes routes by id from a
 * TrekListFragment. Both target and payload are cast without checks, so callers must pass objects
 * matching the kind. The removal path clears matching ids from two id-keyed list objects, then
 * from the allRoutes and routes collections, and finally refreshes the tabs and the empty-state
 * view.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.pellafen.susanin.views.SettingsFragment;

import java.io.Serializable;
import java.util.Iterator;

public final class ListRemovalTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable payload;

    public ListRemovalTask(Object object, Serializable payload, int kind) {
        this.kind = kind;
        this.target = object;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Stores the selected map type
                SharedPreferences pref = (SharedPreferences) this.target;
                String mapType = (String) this.payload;
                int n = SettingsFragment.ZERO;
                // apply() writes the preference asynchronously without reporting failure.
                pref.edit().putString("map_type", mapType).apply();
                break;
            }
            default: {
                // Removes the routes with the given ids from the fragment's lists
                TrekListFragment fragment = (TrekListFragment) this.target;
                int[] ids = (int[]) this.payload;
                int n = TrekListFragment.DEFAULT_POSITION;
                EventDispatcher dispatcher = EventDispatcher.getDefault();
                SharedHelpers.postCode(9, dispatcher);
                fragment.allTreksList.removeByIds(ids);
                fragment.mapTreksList.removeByIds(ids);
                // allRoutes is only scanned when its size differs from routes; when the sizes are
                // equal, that loop is skipped entirely.
                if (fragment.allRoutes.size() != fragment.routes.size()) {
                    int removedFromAll = 0;
                    Iterator<StoredRecord> allIterator = fragment.allRoutes.iterator();
                    while (allIterator.hasNext()) {
                        StoredRecord storedRecord = allIterator.next();
                        if (!ParcelWriter.contains(storedRecord.id, ids)) continue;
                        allIterator.remove();
                        ++removedFromAll;
                        // Stops early once as many records as there are ids have been removed;
                        // e.g. ids {4, 7} end the scan after the second match.
                        if (removedFromAll < ids.length) continue;
                        break;
                    }
                }
                int removedFromRoutes = 0;
                Iterator<StoredRecord> iterator = fragment.routes.iterator();
                while (iterator.hasNext()) {
                    StoredRecord storedRecord = iterator.next();
                    if (!ParcelWriter.contains(storedRecord.id, ids)) continue;
                    iterator.remove();
                    ++removedFromRoutes;
                    // The same early exit applies to routes, counted separately from allRoutes.
                    if (removedFromRoutes < ids.length) continue;
                    break;
                }
                fragment.updateTabsVisibility();
                Log.d(fragment.logTag, StringBuilders.of("iterationRemovingFromList: routesList.s = ").append(fragment.routes.size()).toString());
                // The empty state is shown only when no routes remain after the removal.
                fragment.showEmptyState(fragment.routes.isEmpty());
            }
        }
    }
}
