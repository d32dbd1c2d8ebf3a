// Stands in for protobuf's ByteString: an immutable byte sequence (f byteAt, g internal byteAt, i partial hash, j display prefix), hashed once and kept in hash.
package unnamed;

import java.nio.charset.Charset;

public abstract class ByteString {
    public static final LiteralByteString EMPTY = new LiteralByteString(new byte[0]);
    public int hash;

    public abstract byte f(int index);

    public abstract byte g(int index);

    public abstract int size();

    public abstract ByteString j();

    public abstract String toStringInternal(Charset charset);

    public abstract int i(int h, int length);

    public abstract boolean isValidUtf8();

    /** The length of [start, end) after checking it lies within size. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Beginning index: " + start + ", End index: " + end + ", size: " + size);
        }
        return length;
    }

    @Override
    public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = i(size, size);
            hash = h == 0 ? 1 : h;
        }
        return hash;
    }
}
