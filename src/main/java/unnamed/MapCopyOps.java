package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapCopyOps implements StateOps {
    @Override
    public final StateMap newEmpty() {
        StateMap stateMap = StateMap.EMPTY;
        if (stateMap.isEmpty()) {
            return new StateMap();
        }
        return new StateMap(stateMap);
    }

    @Override
    public final StateMap merge(Object obj, Object obj2) {
        StateMap stateMap = (StateMap) obj;
        StateMap stateMap2 = (StateMap) obj2;
        // An empty second map returns the first map unchanged, even if it is not mutable.
        if (!stateMap2.isEmpty()) {
            // A map whose flag is false is never written in place. It is copied first, so the
            // returned map may be a new instance and the argument stays as it was.
            if (!stateMap.mutable) {
                if (stateMap.isEmpty()) {
                    stateMap = new StateMap();
                } else {
                    stateMap = new StateMap(stateMap);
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
    public final StateMap copy(Object obj) {
        return (StateMap) obj;
    }

    @Override
    public final void verifyEmpty(Object obj) {
        StateMap stateMap = (StateMap) obj;
        if (!stateMap.isEmpty()) {
            Iterator it = stateMap.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                // Any non-empty map makes this throw.
                throw new NoSuchMethodError();
            }
        }
    }

    @Override
    public final StateMap freeze(Object obj) {
        return (StateMap) obj;
    }

    @Override
    public final void throwUnsupported() {
        throw new NoSuchMethodError();
    }

    /**
     * Clears the flag. A later merge into this map therefore works on a copy.
     */
    @Override
    public final Object markMutable(Object obj) {
        ((StateMap) obj).mutable = false;
        return obj;
    }

    @Override
    public final boolean isMutable(Object obj) {
        // True when the flag is false.
        return !((StateMap) obj).mutable;
    }
}
