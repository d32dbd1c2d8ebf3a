/*
 * Growable list of primitive ints behind the boxed List interface. Elements live in the first
 * count slots of elements. Writes go through ensureMutable from the base class, and structural
 * changes bump modCount. addAll and equals handle another IntArrayList with raw int copies, while
 * other collections fall back to the base class.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends ModifiableListBase implements RandomAccess, IntList {
    /**
     * Capacity is elements.length; slots at count and beyond hold no list values.
     */
    public int[] elements;
    public int count;

    @Override
    public final void add(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        // An index equal to count is allowed and appends.
        if (i < 0 || i > this.count) {
            throw new IndexOutOfBoundsException(SharedHelpers.concatWithInts("Index:", i, ", Size:", this.count));
        }
        // With spare room the tail shifts right in place: with count 3 and i 1, slots 1 and 2 move
        // to 2 and 3.
        if (this.count < this.elements.length) {
            System.arraycopy(this.elements, i, this.elements, i + 1, this.count - i);
        } else {
            // When the array is full, a larger array sized by SharedHelpers.scaleAdd from count is
            // filled around a gap at i in two copies.
            int[] grown = new int[SharedHelpers.scaleAdd(this.count, 3, 2, 1)];
            System.arraycopy(this.elements, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.count - i);
            this.elements = grown;
        }
        this.elements[i] = intValue;
        this.count++;
        this.modCount++;
    }

    /**
     * Appends without boxing, growing the same way as add when the array is full.
     */
    public final void addInt(int i) {
        ensureMutable();
        if (this.count == this.elements.length) {
            int[] grown = new int[SharedHelpers.scaleAdd(this.count, 3, 2, 1)];
            System.arraycopy(this.elements, 0, grown, 0, this.count);
            this.elements = grown;
        }
        int[] iArr = this.elements;
        int i2 = this.count;
        this.count = i2 + 1;
        iArr[i2] = i;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(SharedHelpers.concatWithInts("Index:", i, ", Size:", this.count));
        }
    }

    static {
        new IntArrayList(new int[0], 0, false);
    }

    public IntArrayList() {
        this(new int[10], 0, true);
    }

    /** The ints from start (inclusive) to end (exclusive) of array, as a list (the filter screen joins tag ids with it). */
    public IntArrayList(int[] array, int start, int end) {
        // Copies the range, so the list is independent of array: {4, 5, 6, 7} with start 1 and end
        // 3 gives [5, 6].
        this(Arrays.copyOfRange(array, start, end), end - start, true);
    }

    /**
     * Adopts iArr without copying; i is how many leading slots are in use, and z is passed to the
     * base class.
     */
    public IntArrayList(int[] iArr, int i, boolean z) {
        super(z);
        this.elements = iArr;
        this.count = i;
    }

    @Override
    public final ProtoList withCapacity(int i) {
        // Returns a mutable copy with capacity i; a capacity below count is refused because
        // elements would be lost.
        if (i >= this.count) {
            return new IntArrayList(Arrays.copyOf(this.elements, i), this.count, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean add(Object obj) {
        addInt(((Integer) obj).intValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Internal.UTF_8;
        if (collection == null) {
            throw new NullPointerException();
        } else if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        } else {
            IntArrayList other = (IntArrayList) collection;
            int otherCount = other.count;
            // An empty other list returns false and leaves modCount alone.
            if (otherCount == 0) {
                return false;
            }
            // Written as a subtraction so that the check itself cannot overflow int.
            if (Integer.MAX_VALUE - this.count >= otherCount) {
                int i = this.count + otherCount;
                // Grows to exactly the combined size.
                if (i > this.elements.length) {
                    this.elements = Arrays.copyOf(this.elements, i);
                }
                System.arraycopy(other.elements, 0, this.elements, this.count, other.count);
                this.count = i;
                this.modCount++;
                return true;
            }
            throw new OutOfMemoryError();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            // Lists of other types are compared by the base class.
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.count != intArrayList.count) {
            return false;
        }
        int[] iArr = intArrayList.elements;
        for (int i = 0; i < this.count; i++) {
            if (this.elements[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Integer.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.count; i2++) {
            // Uses the same formula as List.hashCode, so the result matches an equal list of
            // Integers: [1, 2] gives (31 + 1) * 31 + 2 = 994.
            i = (i * 31) + this.elements[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null or non-Integer arguments give -1, so contains returns false for them.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            if (this.elements[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        int i2 = this.elements[i];
        // Removing the last element needs no shift.
        if (i < this.count - 1) {
            System.arraycopy(this.elements, i + 1, this.elements, i, (this.count - i) - 1);
        }
        this.count--;
        this.modCount++;
        return Integer.valueOf(i2);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Only the order of the bounds is checked. Removing [1, 3) from five elements moves slots
        // 3 and 4 to 1 and 2 and leaves count 3.
        System.arraycopy(this.elements, i2, this.elements, i, this.count - i2);
        this.count -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        checkIndex(i);
        int i2 = this.elements[i];
        // The size is unchanged, so modCount is not bumped.
        this.elements[i] = intValue;
        return Integer.valueOf(i2);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
