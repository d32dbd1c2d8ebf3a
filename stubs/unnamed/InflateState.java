// Stand-in for JZlib's Inflate state: holds the block decoder of the current stream.
package unnamed;

public final class InflateState {
    public InflateBlocks blocks;

    public InflateState(InflateBlocks blocks) {
        this.blocks = blocks;
    }
}
