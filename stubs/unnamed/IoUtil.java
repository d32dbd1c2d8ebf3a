// Stands in for Okio's Util.checkOffsetAndCount: range check of offset and count against a size.
package unnamed;

public final class IoUtil {
    private IoUtil() {
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
