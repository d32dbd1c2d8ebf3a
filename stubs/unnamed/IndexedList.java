// Stands in for a Guava indexed source read by IndexedValueIterator: a size and the value at each index.
package unnamed;

public interface IndexedList<E> {
    int size();

    E valueAt(int index);
}
