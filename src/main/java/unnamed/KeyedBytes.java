/*
 * Pair of an int tag and a byte array that compares by content: two instances are equal when the
 * tags match and the arrays hold the same bytes, or are both null.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedBytes {
    public final byte[] data;
    public final int tag;

    public KeyedBytes(int tag, byte[] data) {
        this.tag = tag;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof KeyedBytes) {
            KeyedBytes keyedBytes = (KeyedBytes) obj;
            return this.tag == keyedBytes.tag && Arrays.equals(this.data, keyedBytes.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is the array's content hash plus (tag + 527) * 31, which stays consistent with
        // equals. For example, tag 0 with a null array gives 0 + 16337 = 16337.
        return Arrays.hashCode(this.data) + ((this.tag + 527) * 31);
    }
}
