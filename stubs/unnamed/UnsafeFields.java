// Stands in for protobuf's UnsafeUtil: field access by offset through sun.misc.Unsafe, and the machine's byte order.
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

public final class UnsafeFields {
    private static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean unsafeAvailable = UNSAFE != null;
    public static final boolean littleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
    public static final boolean bigEndian = !littleEndian;
    public static final OffsetAccessor accessor = UNSAFE == null ? null : new UnsafeAccessor(UNSAFE);

    private UnsafeFields() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    /** The boolean byte at offset, read from its aligned int word on a big-endian machine. */
    public static boolean getBooleanBigEndian(long offset, Object target) {
        return (byte) (accessor.getInt(offset & ~3L, target) >>> (int) ((~offset & 3) << 3)) != 0;
    }

    public static void putBooleanBigEndian(Object target, long offset, boolean value) {
        long wordOffset = offset & ~3L;
        int shift = ((~(int) offset) & 3) << 3;
        int word = accessor.getInt(wordOffset, target);
        accessor.putInt((word & ~(0xFF << shift)) | ((value ? 1 : 0) << shift), wordOffset, target);
    }
}
