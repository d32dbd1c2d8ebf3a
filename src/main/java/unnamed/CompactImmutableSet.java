/*
 * Immutable set that keeps its elements twice: in order in elements, which size, copyInto,
 * iteration and the list view read, and in an open-addressed hash table that only contains probes.
 * Both arrays and the hash code come fully built through the constructor, so nothing is recomputed
 * here. Iteration goes through a list view that is built on first use and kept in the inherited
 * cachedList field.
 */
package unnamed;

import java.util.Iterator;

public final class CompactImmutableSet<E> extends BaseImmutableSet<E> {
    /**
     * Its table is null, so contains answers false at once, and its size is 0, so its list view is
     * ImmutableArrayList.EMPTY.
     */
    public static final CompactImmutableSet<Object> EMPTY = new CompactImmutableSet<>(new Object[0], 0, null, 0, 0);

    public final transient Object[] elements;
    /**
     * contains indexes the table with hash & mask, so the table must have mask + 1 slots.
     */
    public final transient int mask;
    public final transient Object[] table;
    public final transient int size;
    public final transient int cachedHashCode;

    public CompactImmutableSet(Object[] array, int hashCode, Object[] table, int mask, int size) {
        this.elements = array;
        this.table = table;
        this.mask = mask;
        this.cachedHashCode = hashCode;
        this.size = size;
    }

    /**
     * Copies only the first size entries, so the destination needs room for size elements.
     */
    @Override
    public final void copyInto(Object[] array) {
        System.arraycopy(this.elements, 0, array, 0, this.size);
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    /**
     * Builds the list view on the first call and reuses the cached one after that.
     */
    @Override
    public final ReadOnlyIterator<E> listIterator() {
        BaseImmutableList<E> localList = this.cachedList;
        if (localList == null) {
            localList = createList();
            this.cachedList = localList;
        }
        return localList.listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.size;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean contains(Object object) {
        Object[] table = this.table;
        boolean result = false;
        if ((object != null) && (table != null)) {
            // spread the hash bits before probing the open-addressed table
            int hash = (int) (Integer.rotateLeft((int) (object.hashCode() * -862048943L), 15) * 461845907L);
            // Linear probing starts at hash & mask and steps to the next slot until it finds a
            // null slot (absent) or an equal element. The loop has no other exit, so the table
            // must keep at least one null slot.
            while (true) {
                int index = hash & this.mask;
                Object target = table[index];
                if (target == null) {
                    return result;
                }
                if (target.equals(object)) {
                    return true;
                }
                hash = index + 1;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    public final ImmutableArrayList createList() {
        Object[] object = this.elements;
        int size = this.size;
        BaseImmutableList.Holder listHolder = BaseImmutableList.HOLDER;
        return size == 0 ? ImmutableArrayList.EMPTY : new ImmutableArrayList(size, object);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
