// Stands in for Guava's ImmutableList as the set's list view names it; HOLDER holds the shared empty list.
package unnamed;

public abstract class BaseImmutableList<E> extends ProductListCollection<E> {
    public static final Holder HOLDER = new Holder();

    public static final class Holder {
        public final ImmutableArrayList<Object> empty = ImmutableArrayList.EMPTY;
    }
}
