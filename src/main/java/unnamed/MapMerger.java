/*
 * Merges the right FrozenLinkedMap into the left one, first copying the left map if it is not
 * mutable; an empty right map returns the left unchanged.
 */
package unnamed;

public final class MapMerger {
    public static final FrozenLinkedMap merge(Object left, Object right) {
        FrozenLinkedMap dst = (FrozenLinkedMap) left;
        FrozenLinkedMap src = (FrozenLinkedMap) right;
        if (!src.isEmpty()) {
            dst = dst.mutable ? dst : dst.copy();
            dst.ensureMutable();
            if (!src.isEmpty()) {
                dst.putAll(src);
            }
        }
        return dst;
    }
}
