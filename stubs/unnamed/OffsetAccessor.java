// Stands in for protobuf's UnsafeUtil.MemoryAccessor: reads and writes primitive fields of an object at a byte offset.
package unnamed;

import sun.misc.Unsafe;

public abstract class OffsetAccessor {
    protected final Unsafe unsafe;

    public OffsetAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int getInt(long offset, Object target) {
        return unsafe.getInt(target, offset);
    }

    public final void putInt(int value, long offset, Object target) {
        unsafe.putInt(target, offset, value);
    }

    public final long getLong(long offset, Object target) {
        return unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }

    public abstract boolean getBoolean(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract void putDouble(Object target, long offset, double value);
}
