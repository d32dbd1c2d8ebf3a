/*
 * Returns a shared iterator chosen by kind: 0 gives CjkRanges.ITERATOR, and any other value gives
 * ParcelWriter.ITERATOR.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchableIterable implements Iterable {
    public final int kind;

    public SwitchableIterable(int i) {
        this.kind = i;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return CjkRanges.ITERATOR;
            default:
                return ParcelWriter.ITERATOR;
        }
    }
}
