// Stands in for protobuf's Utf8.SafeProcessor: UTF-8 work through the JDK's charset coders.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

public class SafeUtf8Processor extends Utf8Processor {
    @Override
    public int encodeArray(CharSequence in, byte[] out, int offset, int length) {
        Utf8.encodedLength(in);
        byte[] encoded = in.toString().getBytes(Internal.UTF_8);
        if (encoded.length > length) {
            throw new ArrayIndexOutOfBoundsException("Failed writing " + in + " at index " + (offset + length));
        }
        System.arraycopy(encoded, 0, out, offset, encoded.length);
        return offset + encoded.length;
    }

    @Override
    public void encodeDirect(CharSequence in, ByteBuffer out) {
        encodeHeap(in, out);
    }

    @Override
    public int validateRange(byte[] bytes, int index, int limit) {
        try {
            Internal.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes, index, limit - index));
            return 0;
        } catch (CharacterCodingException e) {
            return -1;
        }
    }
}
