/*
 * Immutable key pairing a Class with a boolean; equals and hashCode both use the two fields, so it
 * suits hash-based collections.
 */
package unnamed;

public final class ClassKey {
    public final Class<?> type;
    public final boolean enabled;

    public ClassKey(Class<?> type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public ClassKey() {
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ClassKey) {
            ClassKey other = (ClassKey) o;
            return other.type.equals(this.type) && other.enabled == this.enabled;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // True and false have different Boolean hashes, so keys differing only in the flag hash
        // differently.
        return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(enabled).hashCode();
    }
}
