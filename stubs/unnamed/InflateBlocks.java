// Stand-in for JZlib's InfBlocks: the decoder of the current stream, here java.util.zip.Inflater.
package unnamed;

import java.util.zip.Inflater;

public final class InflateBlocks {
    public final Inflater inflater;
    /** JZlib's sliding window and code tables; callers drop them to free memory. */
    public byte[] window;
    public int[] tables;

    public InflateBlocks(Inflater inflater) {
        this.inflater = inflater;
    }

    /** Makes the decoder ready for a new stream. */
    public void reset() {
        inflater.reset();
    }
}
