/*
 * Map entry view over an entry whose value is a LazyFieldValue: the key passes straight through,
 * reading a value that is present is refused, and writing swaps in a new MessageLite.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {

    public Map.Entry<K, LazyFieldValue> entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    public LazyFieldEntry() {
        throw null;
    }

    @Override
    public final K getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        // Reading a present value is not supported by this entry.
        if ((LazyFieldValue) entry.getValue() != null) {
            int code = LazyFieldValue.code;
            throw new NoSuchMethodError();
        }
        return null;
    }

    @Override
    public final Object setValue(Object obj) {
        // Null also fails this instanceof test, so any non-MessageLite value is rejected before
        // the wrapped entry is touched.
        if (!(obj instanceof MessageLite)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyValue lazyFieldValue = (LazyFieldValue) entry.getValue();
        MessageLite newValue = (MessageLite) obj;
        MessageLite oldValue = lazyFieldValue.value;
        // The cached bytes are cleared before the new message is stored. The previous message is
        // returned, or null if none was set.
        lazyFieldValue.bytes = null;
        lazyFieldValue.value = newValue;
        return oldValue;
    }
}
