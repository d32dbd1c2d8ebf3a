// Stands in for protobuf's CodedOutputStream (array encoder): writes tagged fields into a byte array (f is the FieldWriter over it, b the out-of-space error) and computes encoded sizes.
package unnamed;

public final class mv1 {
    private final byte[] buffer;
    private int position;
    public FieldWriter f;

    public mv1(byte[] buffer) {
        this.buffer = buffer;
    }

    public static final class b extends RuntimeException {
        public b(Throwable cause) {
            super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
        }
    }

    private void rawByte(int value) {
        try {
            buffer[position++] = (byte) value;
        } catch (IndexOutOfBoundsException e) {
            throw new b(e);
        }
    }

    private void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            rawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        rawByte((int) value);
    }

    private void littleEndian(long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            rawByte((int) (value >> (8 * i)));
        }
    }

    private void bytesNoTag(ByteString value) {
        varint(value.size());
        for (int i = 0; i < value.size(); i++) {
            rawByte(value.f(i));
        }
    }

    /** writeTag */
    public void V(int fieldNumber, int wireType) {
        varint((fieldNumber << 3) | wireType);
    }

    /** writeInt32 (negative values take ten bytes) */
    public void q0(int fieldNumber, int value) {
        V(fieldNumber, 0);
        varint(value);
    }

    /** writeUInt32 */
    public void t0(int fieldNumber, int value) {
        V(fieldNumber, 0);
        varint(value & 0xFFFFFFFFL);
    }

    /** writeUInt64 */
    public void P(int fieldNumber, long value) {
        V(fieldNumber, 0);
        varint(value);
    }

    /** writeFixed64 */
    public void r0(int fieldNumber, long value) {
        V(fieldNumber, 1);
        littleEndian(value, 8);
    }

    /** writeFixed32 */
    public void x0(int fieldNumber, int value) {
        V(fieldNumber, 5);
        littleEndian(value, 4);
    }

    /** writeBool */
    public void Z(int fieldNumber, boolean value) {
        V(fieldNumber, 0);
        rawByte(value ? 1 : 0);
    }

    /** writeBytes */
    public void Q(int fieldNumber, ByteString value) {
        V(fieldNumber, 2);
        bytesNoTag(value);
    }

    /** writeMessage, sized and written through its schema */
    public void S(int fieldNumber, MessageLite value, Schema schema) {
        V(fieldNumber, 2);
        varint(schema.getSerializedSize(value));
        schema.writeTo(value, f);
    }

    /** writeRawMessageSetExtension: a message-set item holding already encoded bytes */
    public void X(int fieldNumber, ByteString value) {
        V(1, 3);
        t0(2, fieldNumber);
        Q(3, value);
        V(1, 4);
    }

    /** writeMessageSetExtension: a message-set item holding a message */
    public void Y(int fieldNumber, MessageLite value) {
        X(fieldNumber, value.toByteString());
    }

    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int tagSize(int fieldNumber) {
        return varintSize(fieldNumber << 3);
    }

    public static int varint64Size(int fieldNumber, long value) {
        return tagSize(fieldNumber) + varintSize(value);
    }

    public static int fixed32Size(int fieldNumber) {
        return tagSize(fieldNumber) + 4;
    }

    public static int fixed64Size(int fieldNumber) {
        return tagSize(fieldNumber) + 8;
    }

    public static int bytesSize(int fieldNumber, ByteString value) {
        return tagSize(fieldNumber) + varintSize(value.size()) + value.size();
    }
}
