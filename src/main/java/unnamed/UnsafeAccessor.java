package unnamed;

import sun.misc.Unsafe;

/**
 * A {@link OffsetAccessor} that assumes it has access to a functioning {@link Unsafe} class.
 */
public final class UnsafeAccessor extends OffsetAccessor {
  public UnsafeAccessor(Unsafe unsafe) {
    super(unsafe);
  }

  @Override public boolean getBoolean(long i, Object object) {
    // On big-endian memory the byte sits at a different position in the word, so this case is
    // handled separately.
    if (UnsafeFields.bigEndian) { long offset = i;
      return UnsafeFields.getBooleanBigEndian(offset, object);
    }
    // Read the aligned int and extract the addressed byte (little-endian layout).
    return (byte) (UnsafeFields.accessor.getInt(~3L & i, object)
        >>> (int) ((i & 3L) << 3) & 0xff) != 0;
  }

  @Override
  public float getFloat(long offset, Object object) {
    // The float is stored as its raw int bits.
    return Float.intBitsToFloat(getInt(offset, object));
  }

  @Override
  public double getDouble(long offset, Object object){
    return Double.longBitsToDouble(getLong(offset, object));
  }

  @Override public void putBoolean(Object object, long i, boolean value) {
    if (UnsafeFields.bigEndian) { long offset = i;
      UnsafeFields.putBooleanBigEndian(object, offset, value);
      return;
    }
    // Replace the addressed byte inside the aligned int (little-endian layout).
    long wordOffset = ~3L & i;
    OffsetAccessor accessor = UnsafeFields.accessor;
    int word = accessor.getInt(wordOffset, object);
    int shift = ((int) i & 3) << 3;

    // Clears only the addressed byte. The other three bytes of the word are written back
    // unchanged.
    int smallValue = ~(0xFF << shift) & word;
    int newValue = smallValue | ((value ? 1 : 0) << shift);
    accessor.putInt(newValue, wordOffset, object);
  }

  @Override
  public void putFloat(Object object, long i, float value) {
    int iValue = Float.floatToIntBits(value);
    long offset = i;
    putInt(iValue, offset, object);
  }

  @Override
  public void putDouble(Object object, long i, double value) {
    long lValue =  Double.doubleToLongBits(value);
    long offset = i;
    putLong(object, offset, lValue);
  }
}
