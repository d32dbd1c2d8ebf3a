// Stands in for Okio's ByteString: immutable bytes with base64, hex, case and UTF-8 views (the name ByteString is protobuf's).
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public class OkioByteString {
    public final byte[] data;
    public transient int hashCode;

    public OkioByteString(byte[] data) {
        this.data = data;
    }

    /** base64 */
    public String e() {
        return Base64.getEncoder().encodeToString(data);
    }

    /** hex */
    public String n() {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /** toAsciiLowercase */
    public OkioByteString s() {
        return withCase(true);
    }

    /** toAsciiUppercase */
    public OkioByteString t() {
        return withCase(false);
    }

    private OkioByteString withCase(boolean lower) {
        byte[] copy = data.clone();
        for (int i = 0; i < copy.length; i++) {
            byte c = copy[i];
            if (lower && c >= 'A' && c <= 'Z') {
                copy[i] = (byte) (c + 32);
            } else if (!lower && c >= 'a' && c <= 'z') {
                copy[i] = (byte) (c - 32);
            }
        }
        return new OkioByteString(copy);
    }

    /** utf8 */
    public String u() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > data.length - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (data[offset + i] != other[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /** True when the first {@code byteCount} bytes equal those of {@code other}. */
    public boolean q(OkioByteString other, int byteCount) {
        return other.rangeEquals(0, data, 0, byteCount);
    }

    /** Appends these bytes to the buffer as one shared segment. */
    public void write(Buffer2 buffer) {
        Segment segment = new Segment(data, 0, data.length);
        if (buffer.head == null) {
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
        } else {
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof OkioByteString && ((OkioByteString) o).size() == data.length
                && ((OkioByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        return "[size=" + data.length + " hex=" + n() + "]";
    }
}
