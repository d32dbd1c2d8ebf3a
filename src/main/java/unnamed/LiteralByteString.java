/*
 * ByteString backed directly by a whole byte array, with indices 0 to size-1 mapping straight to
 * array positions. Reads, size, hashing, UTF-8 checking and string decoding all work on the full
 * array. equals compares byte by byte against another LiteralByteString and hands any other
 * ByteString to that object's own equals.
 */
package unnamed;

import java.nio.charset.Charset;

public class LiteralByteString extends ByteString
{
    public final byte[] bytes;

    /**
     * The array is stored without a copy, so later writes to it show through, and a null array
     * throws NullPointerException.
     */
    public LiteralByteString(byte[] bytes)
    {
        if(bytes != null) {
            this.bytes = bytes;
        } else {
            throw null;
        }
    }

    @Override
    public byte f(int index) {
        return this.bytes[index];
    }

    @Override
    public byte g(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    /** Returns a view of the first 47 bytes. */
    @Override
    public final LiteralByteString j() {
        int size = this.size();
        int length = ByteString.checkRange(0, 47, size);
        // An empty range returns the shared ByteString.EMPTY instead of allocating a view.
        if(length == 0) {
            return ByteString.EMPTY;
        } else {
            byte[] data = this.bytes;
            return new BoundedByteString(data, length);
        }
    }

    @Override
    public final String toStringInternal(Charset charset) {
        // Decodes every byte in the array with the given charset.
        return new String(this.bytes, 0, this.size(), charset);
    }

    public void o() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof ByteString)) {
            return false;
        }

        if (this.size() != ((ByteString)other).size()) {
            return false;
        }

        // Two empty strings are equal without any look at hashes or bytes.
        if (this.size() == 0) {
            return true;
        }

        if (other instanceof LiteralByteString) {
            LiteralByteString otherLiteral = (LiteralByteString) other;
            int thisHash = this.hash;
            int otherHash = otherLiteral.hash;
            // A hash of 0 counts as not yet computed, so hashes decide the result only when both
            // are nonzero and differ.
            if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                return false;
            } else {
                int length = this.size();
                if (length > otherLiteral.size()) {
                    int size = this.size();
                    StringBuilder message = new StringBuilder(40);
                    StringBuilder builder = message.append("Length too large: ");
                    builder.append(length);
                    builder.append(size);
                    throw new IllegalArgumentException(message.toString());
                } else if (length > otherLiteral.size()) {
                    String message = SharedHelpers.joinMixed(59, "Ran off end of other: 0, ", length, ", ", otherLiteral.size());
                    throw new IllegalArgumentException(message);
                } else {
                    byte[] thisBytes = this.bytes;
                    byte[] otherBytes = otherLiteral.bytes;
                    otherLiteral.o();
                    int thisIndex = 0;

                    // Both arrays are read from index 0, and because the sizes already match, the
                    // loop covers every byte.
                    for (int otherIndex = 0; thisIndex < length; ++otherIndex) {
                        if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
                            return false;
                        }

                        ++thisIndex;
                    }

                    return true;
                }
            }
        } else {
            // Any other ByteString subclass does the comparison itself.
            return other.equals(this);
        }
    }

    @Override
    public final int i(int h, int length) {
        byte[] data = this.bytes;
        Charset charset = Internal.UTF_8;

        // Folds the first length bytes into h with multiplier 31: starting from h=1 with bytes
        // {2,3} gives 1*31+2=33, then 33*31+3=1026.
        for (int index = 0; index < length; ++index) {
            h = h * 31 + data[index];
        }

        return h;
    }

    @Override
    public final boolean isValidUtf8() {
        byte[] data = this.bytes;
        // Checks the whole array, from 0 to size.
        return Utf8.isWellFormedRange(0, data, this.size());
    }
}
