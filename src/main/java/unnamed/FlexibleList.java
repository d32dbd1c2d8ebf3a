/*
 * A random-access List that can be frozen, asked whether it is still modifiable, and asked for a
 * FlexibleList of a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface FlexibleList<E> extends List<E>, RandomAccess {
    void makeImmutable();
    boolean isModifiable();
    FlexibleList<E> withCapacity(int capacity);
}
