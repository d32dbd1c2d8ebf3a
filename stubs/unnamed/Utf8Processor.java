// Stands in for protobuf's Utf8.Processor: encodes chars into UTF-8 and checks byte ranges are well-formed UTF-8 (0 when they are).
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Processor {
    /** Encodes into out[offset, offset + length) and returns the position after the last byte written. */
    public abstract int encodeArray(CharSequence in, byte[] out, int offset, int length);

    public abstract void encodeDirect(CharSequence in, ByteBuffer out);

    /** 0 when bytes[index, limit) is complete, well-formed UTF-8, else -1. */
    public abstract int validateRange(byte[] bytes, int index, int limit);

    public static void encodeHeap(CharSequence in, ByteBuffer out) {
        byte[] encoded = in.toString().getBytes(Internal.UTF_8);
        Utf8.encodedLength(in);
        out.put(encoded);
    }
}
