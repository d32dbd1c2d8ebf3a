/*
 * A growable list of primitive booleans kept in an array plus a count of used slots, boxing values
 * only at the List interface. Every mutator calls ensureMutable first, and structural changes bump
 * modCount afterwards. Growth happens in two places: insertAt allocates a larger array when full,
 * while addAll sizes the array to exactly the combined length. withCapacity copies the elements
 * into a new list of a chosen capacity.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends ModifiableListBase implements BooleanListView, RandomAccess {
    /**
     * Only the first size slots hold elements; slots past size are spare capacity and may keep
     * stale values after removals.
     */
    public boolean[] data;
    public int size;

    static {
        new BooleanArrayList(new boolean[0], 0).isMutable = false;
    }

    public BooleanArrayList() {
        // Starts with room for 10 elements and none in use.
        this(new boolean[10], 0);
    }

    public BooleanArrayList(boolean[] data, int size) {
        this.data = data;
        this.size = size;
    }

    @Override
    public final FlexibleList withCapacity(int size) {
        // The new capacity must fit every current element; e.g. a list of size 5 asked for
        // capacity 4 throws.
        if (size < this.size) {
            throw new IllegalArgumentException();
        }
        return new BooleanArrayList(Arrays.copyOf(this.data, size), this.size);
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.ensureMutable();
        Charset charset = Internal.UTF_8;
        // Calling getClass() makes a null collection fail with NullPointerException before any
        // change.
        collection.getClass();
        if (!(collection instanceof BooleanArrayList)) {
            // Other collection types go through the inherited element-by-element path.
            return super.addAll(collection);
        }
        BooleanArrayList other = (BooleanArrayList) collection;
        int n = other.size;
        if (n == 0) {
            return false;
        }
        // Guards against size + n wrapping past Integer.MAX_VALUE into a negative length.
        if (Integer.MAX_VALUE - this.size < n) {
            throw new OutOfMemoryError();
        }
        int n2 = this.size + n;
        boolean[] array = this.data;
        // Grows to exactly the combined length, leaving no spare slots.
        if (n2 > array.length) {
            this.data = Arrays.copyOf(array, n2);
        }
        System.arraycopy((Object) other.data, (int) 0, (Object) this.data, (int) this.size, (int) other.size);
        this.size = n2;
        ++this.modCount;
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BooleanArrayList)) {
            // Any other kind of object is compared by the superclass's generic equality.
            return super.equals(object);
        }
        BooleanArrayList other = (BooleanArrayList) object;
        if (this.size != other.size) {
            return false;
        }
        boolean[] array = other.data;
        int n = 0;
        while (n < this.size) {
            if (this.data[n] != array[n]) {
                return false;
            }
            ++n;
        }
        return true;
    }

    @Override
    public final Object get(int n) {
        this.ensureIndexInRange(n);
        return this.data[n];
    }

    @Override
    public final int hashCode() {
        int n2 = 1;
        int n3 = 0;
        while (n3 < this.size) {
            // Starts at 1, then multiplies by 31 and adds each element's hash in order, as the
            // List contract does.
            n2 = n2 * 31 + Internal.hashBoolean(this.data[n3]);
            ++n3;
        }
        return n2;
    }

    @Override
    public final Object remove(int n) {
        this.ensureMutable();
        this.ensureIndexInRange(n);
        boolean[] array = this.data;
        boolean value = array[n];
        // Removing the last element needs no shift; decrementing size alone drops it.
        if (n < this.size - 1) {
            System.arraycopy((Object) array, (int) (n + 1), (Object) array, (int) n, (int) (this.size - n - 1));
        }
        --this.size;
        ++this.modCount;
        return value;
    }

    @Override
    public final boolean remove(Object object) {
        this.ensureMutable();
        for (int i = 0; i < this.size; ++i) {
            // Comparing through object.equals boxes each element, and only the first match is
            // removed; a null argument throws NullPointerException.
            if (!object.equals(this.data[i])) continue;
            boolean[] array = this.data;
            System.arraycopy((Object) array, (int) (i + 1), (Object) array, (int) i, (int) (this.size - i - 1));
            --this.size;
            ++this.modCount;
            return true;
        }
        return false;
    }

    @Override
    public final void removeRange(int n, int n2) {
        this.ensureMutable();
        if (n2 < n) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        boolean[] array = this.data;
        // Shifts the tail down over the gap; e.g. size 6 and range [1,3) moves elements 3..5 to
        // 1..3, and size becomes 4.
        System.arraycopy((Object) array, (int) n2, (Object) array, (int) n, (int) (this.size - n2));
        this.size -= n2 - n;
        ++this.modCount;
    }

    @Override
    public final Object set(int n, Object object) {
        // The unboxing runs before the mutability check, so a null value throws
        // NullPointerException even on a locked list.
        boolean value = (Boolean) object;
        this.ensureMutable();
        this.ensureIndexInRange(n);
        boolean[] array = this.data;
        boolean previous = array[n];
        array[n] = value;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void add(int n, Object object) {
        this.insertAt(n, (Boolean) object);
    }

    public final void addBoolean(boolean value) {
        this.insertAt(this.size, value);
    }

    public final void ensureIndexInRange(int n) {
        if (n < 0 || n >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
        }
    }

    public final void insertAt(int n, boolean value) {
        this.ensureMutable();
        if (n < 0 || n > this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
        }
        boolean[] array = this.data;
        if (this.size < array.length) {
            // With spare room, the tail is shifted right by one slot in place, opening slot n.
            System.arraycopy((Object) array, (int) n, (Object) array, (int) (n + 1), (int) (this.size - n));
        } else {
            // Grows the backing array before inserting
            boolean[] grown = new boolean[SharedHelpers.scaleAdd(this.size, 3, 2, 1)];
            // The two copies leave slot n empty between the head and the shifted tail, ready for
            // the new value.
            System.arraycopy((Object) array, (int) 0, (Object) grown, (int) 0, (int) n);
            System.arraycopy((Object) this.data, (int) n, (Object) grown, (int) (n + 1), (int) (this.size - n));
            this.data = grown;
        }
        this.data[n] = value;
        ++this.size;
        ++this.modCount;
    }

    public final String outOfBoundsMessage(int n) {
        // Produces text like "Index:" followed by n, then ", Size:" and the current size.
        return SharedHelpers.joinMixed(35, "Index:", n, ", Size:", this.size);
    }
}
