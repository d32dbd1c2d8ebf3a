/*
 * Implements StateOps for FrozenLinkedMap values: it supplies a fresh empty map, a merge that
 * copies before writing into a map whose mutable flag is false, and copy and freeze that return
 * their argument unchanged. markMutable clears the mutable flag, and isMutable returns true
 * exactly when that flag is false. verifyEmpty and throwUnsupported end in NoSuchMethodError.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapCopyOps implements StateOps {
    @Override
    public final FrozenLinkedMap newEmpty() {
        // Returns a new map on every call and copies EMPTY_BYTES only when it has entries, so
        // callers never receive the shared EMPTY_BYTES object itself.
        FrozenLinkedMap stateMap = FrozenLinkedMap.EMPTY_BYTES;
        if (stateMap.isEmpty()) {
            return new FrozenLinkedMap();
        }
        return new FrozenLinkedMap(stateMap);
    }

    /**
     * An empty second map returns the first map unchanged. Otherwise, a first map whose mutable
     * flag is false is first replaced by a new copy (or a new empty map), and then ensureMutable
     * and putAll run on the result. The original first map is therefore written to only when its
     * flag is already true.
     */
    @Override
    public final FrozenLinkedMap merge(Object obj, Object obj2) {
        FrozenLinkedMap stateMap = (FrozenLinkedMap) obj;
        FrozenLinkedMap stateMap2 = (FrozenLinkedMap) obj2;
        if (!stateMap2.isEmpty()) {
            if (!stateMap.mutable) {
                if (stateMap.isEmpty()) {
                    stateMap = new FrozenLinkedMap();
                } else {
                    stateMap = new FrozenLinkedMap(stateMap);
                }
            }
            stateMap.ensureMutable();
            if (!stateMap2.isEmpty()) {
                stateMap.putAll(stateMap2);
            }
        }
        return stateMap;
    }

    @Override
    public final FrozenLinkedMap copy(Object obj) {
        return (FrozenLinkedMap) obj;
    }

    /**
     * Passes silently for an empty map; any entry leads to NoSuchMethodError after the first
     * entry's key and value are read.
     */
    @Override
    public final void verifyEmpty(Object obj) {
        FrozenLinkedMap stateMap = (FrozenLinkedMap) obj;
        if (!stateMap.isEmpty()) {
            Iterator it = stateMap.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                throw new NoSuchMethodError();
            }
        }
    }

    @Override
    public final FrozenLinkedMap freeze(Object obj) {
        return (FrozenLinkedMap) obj;
    }

    @Override
    public final void throwUnsupported() {
        // Every call throws NoSuchMethodError.
        throw new NoSuchMethodError();
    }

    @Override
    public final Object markMutable(Object obj) {
        ((FrozenLinkedMap) obj).mutable = false;
        return obj;
    }

    @Override
    public final boolean isMutable(Object obj) {
        return !((FrozenLinkedMap) obj).mutable;
    }
}
