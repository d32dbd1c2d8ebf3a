/*
 * Presents the first byteCount bytes of a segmented buffer as one byte string without copying
 * them. The segment arrays are kept in segments, and j maps each segment to its end offset in the
 * string and its start index in its array. Reads such as getByte, rangeEquals and q locate
 * segments through w. The text and transform methods first flatten into a plain OkioByteString
 * with x and then delegate to it.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentedByteString extends OkioByteString {
    public final transient byte[][] segments;
    // First half: cumulative end offset of each segment; second half: start position of each segment in its array.
    public final transient int[] j;

    public SegmentedByteString(Buffer2 buffer, int byteCount) {
        super(null);
        // Rejects a byteCount larger than the buffer's size.
        IoUtil.checkOffsetAndCount(buffer.size, 0L, byteCount);
        Segment segment = buffer.head;
        int offset = 0;
        int segmentCount = 0;
        // The first pass counts the segments needed to cover byteCount, and an empty segment here
        // raises an AssertionError.
        while (offset < byteCount) {
            if (segment.limit == segment.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += segment.limit - segment.pos;
            segmentCount++;
            segment = segment.next;
        }
        this.segments = new byte[segmentCount][];
        this.j = new int[segmentCount * 2];
        Segment current = buffer.head;
        int position = 0;
        int index = 0;
        while (position < byteCount) {
            this.segments[index] = current.data;
            position += current.limit - current.pos;
            // The last segment may hold more than is needed, so its end offset is clamped.
            // Example: segments of 8192 and 100 bytes with byteCount 8200 give end offsets 8192
            // and 8200.
            if (position > byteCount) position = byteCount;
            this.j[index] = position;
            this.j[this.segments.length + index] = current.pos;
            // Flagged as shared because this string now references the same array.
            current.shared = true;
            index++;
            current = current.next;
        }
    }

    public final OkioByteString x() {
        // The total length is the last end offset, and each segment's slice, from its start index
        // for end - position bytes, is copied in order.
        byte[] bytes = new byte[j[segments.length - 1]];
        int count = segments.length;
        int position = 0;
        for (int index = 0; index < count; index++) {
            int start = j[count + index];
            int end = j[index];
            System.arraycopy(segments[index], start, bytes, position, end - position);
            position = end;
        }
        return new OkioByteString(bytes);
    }

    @Override
    public final String e() {
        return x().e();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof OkioByteString) {
            OkioByteString other = (OkioByteString) o;
            if (other.size() == size() && q(other, size())) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        // A cached value of 0 counts as not yet computed.
        if (cached != 0) return cached;
        int count = this.segments.length;
        int index = 0;
        int position = 0;
        int result = 1;
        while (index < count) {
            byte[] data = this.segments[index];
            int start = this.j[count + index];
            int end = this.j[index];
            // The upper array index is the slice's start plus its length in the string.
            int limit = end - position + start;
            for (int k = start; k < limit; k++) {
                // Bytes are folded in string order, so the result does not depend on how the bytes
                // are split across segments.
                result = result * 31 + data[k];
            }
            index++;
            position = end;
        }
        this.hashCode = result;
        return result;
    }

    @Override
    public final byte getByte(int pos) {
        // Requires 0 <= pos < size.
        IoUtil.checkOffsetAndCount(this.j[this.segments.length - 1], pos, 1L);
        int segment = w(pos);

        int segmentOffset;
        if (segment == 0) {
            segmentOffset = 0;
        } else {
            segmentOffset = this.j[segment - 1];
        }

        int segmentPos = this.j[(this.segments.length + segment)];
        byte[] data = this.segments[segment];
        // Example with end offsets 8192 and 8200: pos 8195 falls in segment 1, giving array index
        // 3 plus that segment's start index.
        return data[pos - segmentOffset + segmentPos];
    }

    @Override
    public final String n() {
        return x().n();
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // A range outside either side returns false instead of throwing.
        if (offset >= 0 && offset <= size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int segment = w(offset);
            while (byteCount > 0) {
                int segmentOffset;
                if (segment == 0) {
                    segmentOffset = 0;
                } else {
                    segmentOffset = this.j[segment - 1];
                }
                // The added and subtracted segmentOffset cancel, so each step runs to the current
                // segment's end or to byteCount, whichever comes first.
                int stepSize = Math.min(byteCount, this.j[segment] - segmentOffset + segmentOffset - offset);
                int segmentPos = offset - segmentOffset + this.j[this.segments.length + segment];
                byte[] data = this.segments[segment];
                for (int k = 0; k < stepSize; k++) {
                    if (data[k + segmentPos] != other[k + otherOffset]) {
                        return false;
                    }
                }
                offset += stepSize;
                otherOffset += stepSize;
                byteCount -= stepSize;
                segment++;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(OkioByteString other, int byteCount) {
        if (size() - byteCount < 0) return false;
        int segment = w(0);
        int offset = 0;
        int otherOffset = 0;
        while (byteCount > 0) {
            int segmentOffset = 0;
            if (segment != 0) segmentOffset = this.j[(segment - 1)];
            int stepSize = Math.min(byteCount, this.j[segment] - segmentOffset + segmentOffset - offset);
            int segmentPos = offset - segmentOffset + this.j[(this.segments.length + segment)];
            if (!other.rangeEquals(otherOffset, this.segments[segment], segmentPos, stepSize)) return false;
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segment++;
        }
        return true;
    }

    @Override
    public final int size() {
        return j[(segments.length - 1)];
    }

    @Override
    public final OkioByteString s() {
        return x().s();
    }

    @Override
    public final OkioByteString t() {
        return x().t();
    }

    @Override
    public final String toString() {
        return x().toString();
    }

    @Override
    public final String u() {
        return x().u();
    }

    public final int w(int pos) {
        // Searches for pos + 1 so that a position equal to one segment's end goes to the next
        // segment. With ends 8192 and 8200, pos 8191 finds index 0 and pos 8192 gets insertion
        // point 1.
        int index = Arrays.binarySearch(j, 0, segments.length, pos + 1);
        return index < 0 ? ~index : index;
    }

    @Override
    public final void write(Buffer2 buffer) {
        int count = segments.length;
        int position = 0;
        for (int index = 0; index < count; index++) {
            int start = j[(count + index)];
            int end = j[index];
            Segment segment = new Segment(segments[index], start, start + end - position);
            Segment head = buffer.head;
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                head.prev.push(segment);
            }
            position = end;
        }
        buffer.size += (long) position;
    }
}
