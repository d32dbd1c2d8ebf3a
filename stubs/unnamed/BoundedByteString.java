// Stands in for protobuf's BoundedByteString: a ByteString over the first length bytes of an array.
package unnamed;

public final class BoundedByteString extends LiteralByteString {
    private final int length;

    public BoundedByteString(byte[] data, int length) {
        super(data);
        ByteString.checkRange(0, length, data.length);
        this.length = length;
    }

    @Override
    public int size() {
        return length;
    }
}
