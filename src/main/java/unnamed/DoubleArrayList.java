/*
 * Growable list of primitive doubles backed by an array plus a size count, with boxed List access
 * through get, set, add and remove. Every insert goes through insertAt, which shifts the tail or
 * grows the array. Every structural change bumps modCount, and every mutator first calls
 * ensureMutable. equals and hashCode compare exact bit patterns of the values.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList
extends ModifiableListBase
implements DoubleList,
RandomAccess {
    /**
     * Only slots 0 to size-1 hold list values; any later slots are spare capacity.
     */
    public double[] elements;
    public int size;

    static {
        new DoubleArrayList(0, new double[0]).isMutable = false;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Internal.UTF_8;
        // Dereferences the argument so that a null collection fails here with
        // NullPointerException.
        collection.getClass();
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList)collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Written as a subtraction so the check cannot itself overflow: with currentSize =
        // Integer.MAX_VALUE - 2 and otherSize = 5, the sum would wrap negative, but 2 < 5 is
        // caught first.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        double[] array = this.elements;
        // Grows to exactly the combined size, with no spare room; the next single insert will grow
        // again.
        if (newSize > array.length) {
            this.elements = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.elements, 0, this.elements, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final String outOfBoundsMessage(int index) {
        return SharedHelpers.joinMixed(35, "Index:", index, ", Size:", this.size);
    }

    public final void insertAt(double value, int index) {
        this.ensureMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
        }
        double[] array = this.elements;
        // If a spare slot exists, the tail from index onward shifts one place right in place;
        // inserting 7 at index 1 into [1,2,3] gives [1,7,2,3].
        if (this.size < array.length) {
            System.arraycopy(array, index, array, index + 1, this.size - index);
        } else {
            double[] grown = new double[SharedHelpers.scaleAdd(this.size, 3, 2, 1)];
            // Copies the head into the new array, then the tail one slot further right, leaving
            // index free for the new value.
            System.arraycopy(array, 0, grown, 0, index);
            System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
            this.elements = grown;
        }
        this.elements[index] = value;
        this.size = this.size + 1;
        ++this.modCount;
    }

    @Override
    public final FlexibleList withCapacity(int capacity) {
        // A capacity below the current size would drop elements, so it is rejected.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        double[] array = Arrays.copyOf(this.elements, capacity);
        return new DoubleArrayList(this.size, array);
    }

    @Override
    public final void add(int index, Object object) {
        this.insertAt((Double)object, index);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DoubleArrayList)) {
            return super.equals(object);
        }
        DoubleArrayList other = (DoubleArrayList)object;
        if (this.size != other.size) {
            return false;
        }
        double[] otherElements = other.elements;
        int index = 0;
        while (index < this.size) {
            // Comparing raw bits makes NaN equal NaN and keeps 0.0 distinct from -0.0, which
            // matches hashCode below.
            if (Double.doubleToLongBits(this.elements[index]) != Double.doubleToLongBits(otherElements[index])) {
                return false;
            }
            ++index;
        }
        return true;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
        }
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; ++i) {
            // Standard 31-multiplier list hash, applied to each element's bit pattern rather than
            // to a boxed Double.
            hash = hash * 31 + Internal.hashLong(Double.doubleToLongBits(this.elements[i]));
        }
        return hash;
    }

    public final void append(double value) {
        this.insertAt(value, this.size);
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        double removed = this.elements[index];
        // Removing the last element needs no shift; size alone drops it.
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final boolean remove(Object object) {
        this.ensureMutable();
        int index = 0;
        while (index < this.size) {
            // The double is boxed, so only a Double of the same bit pattern matches. A null
            // argument throws NullPointerException once the list is non-empty. Only the first
            // match is removed.
            if (object.equals(this.elements[index])) {
                System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
                --this.size;
                ++this.modCount;
                return true;
            }
            ++index;
        }
        return false;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        this.ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] array = this.elements;
        // Slides the tail down over the removed span; with size 5, fromIndex 1 and toIndex 3,
        // elements 3 and 4 move to slots 1 and 2 and size becomes 3.
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        ++this.modCount;
    }

    @Override
    public final Object set(int index, Object object) {
        // The unboxing cast runs before the mutability and index checks, so a non-Double argument
        // fails with ClassCastException first.
        double value = (Double)object;
        this.ensureMutable();
        this.checkIndex(index);
        double previous = this.elements[index];
        this.elements[index] = value;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Adopts the given array as the backing store; size must not exceed its length.
     */
    public DoubleArrayList(int size, double[] elements) {
        this.elements = elements;
        this.size = size;
    }

    public DoubleArrayList() {
        // Starts empty with room for 10 values.
        this(0, new double[10]);
    }
}
