package unnamed;

public final class CountedIterator extends IteratorBase {

    public final ByteString source;
    public int index = 0;
    public final int size;

    public CountedIterator(ByteString source) {
        super();
        this.source = source;
        // The size is read once here, so later changes to the source are not seen by hasNext.
        this.size = this.source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final byte nextByte() {
        if (this.index >= this.size) {
            throw new java.util.NoSuchElementException();
        }
        return this.source.f(this.index++);
    }
}
