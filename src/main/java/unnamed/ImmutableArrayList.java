/*
 * Immutable list view over a backing array in which only the first length slots count. size,
 * getLength and get all use length, the offset is always zero, and elementArray hands out the
 * array itself rather than a copy.
 */
package unnamed;

public final class ImmutableArrayList<E> extends ImmutableSequence<E> {

    /**
     * Shared empty instance with length 0 over an empty array.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);

    public final transient Object[] elements;

    public final transient int length;

    public ImmutableArrayList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final void copyElements(Object[] dst) {
        // Copies only the first length elements into dst, starting at index 0 of both arrays.
        System.arraycopy(this.elements, 0, dst, 0, this.length);
    }

    @Override
    public final Object[] elementArray() {
        return this.elements;
    }

    @Override
    public final E get(int index) {
        // The index is checked against length rather than the array size, so slots past length are
        // never returned.
        CollectionUtils.checkElementIndex(index, this.length);
        return (E) this.elements[index];
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

}
