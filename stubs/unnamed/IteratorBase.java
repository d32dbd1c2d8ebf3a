// Stands in for protobuf's ByteString.AbstractByteIterator: a read-only byte iterator built on nextByte().
package unnamed;

import java.util.Iterator;

public abstract class IteratorBase implements Iterator<Byte> {
    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
