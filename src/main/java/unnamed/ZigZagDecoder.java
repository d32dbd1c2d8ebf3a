package unnamed;

/** Utility class for {@link #decodeInt} and {@link #decodeLong} methods. */
public class ZigZagDecoder {

  /** Decodes {@code n} which was encoded using ZigZag encoding. */
  public static int decodeInt(int n) {
    return -(n & 0x1) ^ ((n >>> 1));
  }

  /** Decodes {@code n} which was encoded using ZigZag encoding. */
  public static long decodeLong(long n) {
    return -(n & 0x1L) ^ ((n >>> 1));
  }
}
