// Stand-in for the ImmutableList that Play Billing bundles: a read-only list over an array.
package unnamed;

public final class ArrayProductList<E> extends ProductListCollection<E> {
    public static final ArrayProductList EMPTY = new ArrayProductList(new Object[0]);

    public final Object[] elements;

    public ArrayProductList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
