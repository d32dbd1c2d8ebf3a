/*
 * Keeps an insertion-ordered map that can be frozen: every mutating override checks the mutable
 * flag first and throws UnsupportedOperationException once freeze has cleared it. Keys and values
 * must be non-null. Byte array keys and values are hashed by content, and byte array values are
 * also compared by content. One frozen empty instance is shared through empty(), and copy returns
 * a fresh mutable map.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FrozenLinkedMap extends LinkedHashMap {

    /**
     * Built and frozen in the static block, so any put, putAll, remove or clear on it throws.
     */
    public static final FrozenLinkedMap EMPTY_BYTES;

    static {
        EMPTY_BYTES = new FrozenLinkedMap();
        FrozenLinkedMap instance = EMPTY_BYTES;
        instance.freeze();
    }

    public static FrozenLinkedMap empty() {
        return EMPTY_BYTES;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * The result is always mutable, even when this map is frozen, because new instances start with
     * mutable set to true.
     */
    public final FrozenLinkedMap copy() {
        return this.isEmpty() ? new FrozenLinkedMap() : new FrozenLinkedMap(this);
    }

    public final void freeze() {
        this.mutable = false;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public FrozenLinkedMap() {
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public final Object put(Object key, Object value) {
        // The mutability check comes first, so a frozen map throws even for a null key; after
        // that, a null key or value fails with NullPointerException before anything is stored.
        ensureMutable();
        Charset charset = Internal.UTF_8;
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map from) {
        ensureMutable();
        // Every source entry is checked before super.putAll runs, so a single null key or value
        // aborts the call with nothing copied.
        for (Object key : from.keySet()) {
            Charset charset = Internal.UTF_8;
            Objects.requireNonNull(key);
            Objects.requireNonNull(from.get(key));
        }
        super.putAll(from);
    }

    public boolean mutable = true;

    @Override
    public final Set entrySet() {

        // An empty map returns the shared empty set instead of its own entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    // byte array keys and values are hashed by content
    @Override
    public final int hashCode() {
        // Sums valueHash ^ keyHash over all entries, so the result does not depend on their order.
        int result = 0;
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key = entry.getKey();
            int keyHash;
            if (key instanceof byte[]) {
                byte[] bytes = (byte[]) key;
                Charset charset = Internal.UTF_8;
                // The byte key {1, 2} gives 2*31+1 = 63, then 63*31+2 = 1955; a result of 0
                // becomes 1.
                keyHash = bytes.length;
                for (int i = 0; i < bytes.length; i++) {
                    keyHash = keyHash * 31 + bytes[i];
                }
                if (keyHash == 0) {
                    keyHash = 1;
                }
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry.getValue();
            // Starts at 1, so a byte value whose content hash works out to 0 also counts as 1.
            int valueHash = 1;
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                Charset charset = Internal.UTF_8;
                int hash = bytes.length;
                for (int i = 0; i < bytes.length; i++) {
                    hash = hash * 31 + bytes[i];
                }
                if (hash != 0) {
                    valueHash = hash;
                }
            } else {
                valueHash = value.hashCode();
            }
            result += valueHash ^ keyHash;
        }
        return result;
    }

    // byte array values are compared by content
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map)) {
            return false;
        }
        Map map = (Map) other;
        if (this == map) {
            return true;
        }
        // Equal sizes plus every entry of this map being matched in the other map is enough for
        // equality.
        if (size() != map.size()) {
            return false;
        }
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // Content comparison applies only when both values are byte arrays; otherwise this
            // map's value decides through equals, and put ensures that value is never null.
            boolean same = value instanceof byte[] && otherValue instanceof byte[]
                    ? Arrays.equals((byte[]) value, (byte[]) otherValue)
                    : value.equals(otherValue);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    public FrozenLinkedMap(Map m) {
        super(m);
    }

}
