package unnamed;

public final class CountedIterator extends IteratorBase {

    public final ByteSequence source;
    public int index = 0;
    public final int size;

    public CountedIterator(ByteSequence source) {
        super();
        this.source = source;
        // The size is read once here, so later changes to the source are not seen by hasNext.
        this.size = this.source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
