// Stands in for Guava's ImmutableList over a backing array: the array, the used part's offset and length, and copying it out.
package unnamed;

public abstract class ImmutableSequence<E> extends BaseImmutableList<E> {
    public abstract void copyElements(Object[] dst);

    public abstract Object[] elementArray();

    public abstract int getLength();

    public abstract int getOffset();
}
