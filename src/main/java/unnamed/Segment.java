/*
 * Node in a circular doubly linked list of byte buffers, whose readable bytes are data from pos up
 * to limit. The no-argument constructor gives a segment that owns a fresh 8192-byte array. share
 * returns a segment over the same array that does not own it, and it marks this segment as shared.
 * writeTo moves bytes into an owning sink and compacts the sink to the front when the bytes don't
 * fit after its limit.
 */
package unnamed;

public final class Segment
{
    public final byte[] data;

    public int pos;

    public int limit;

    public boolean shared;

    public boolean owner;

    public Segment next;

    public Segment prev;

    public Segment()
    {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit)
    {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = true;
        this.owner = false;
    }

    /**
     * Unlinks this node and returns its successor, or null when it was the only node, so that next
     * pointed back to itself.
     */
    public final Segment pop()
    {
        Segment next0 = this.next;
        Segment result;
        if (next0 != this)
        {
            result = next0;
        }
        else
        {
            result = null;
        }

        Segment previous = this.prev;
        previous.next = next0;
        this.next.prev = previous;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(Segment segment)
    {
        // Links segment right after this one; this node must already be in a ring so that next is
        // non-null.
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    public final Segment share()
    {
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit);
    }

    public final void writeTo(Segment sink, int byteCount)
    {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        } else {
            int sinkLimit = sink.limit;
            // Example: sink pos 100, limit 8000 and byteCount 200 give 8200 > 8192. The check
            // 8000+200-100 = 8100 fits, so 7900 bytes move to the front, limit becomes 7900, and
            // the append ends at 8100.
            if ((sinkLimit + byteCount > 8192)) {
                // Compacting would move bytes that another segment over the same array still
                // reads.
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }

                int sinkPos = sink.pos;
                if (sinkLimit + byteCount - sinkPos > 8192) {
                    throw new IllegalArgumentException();
                }

                byte[] sinkData = sink.data;
                System.arraycopy(sinkData, sinkPos, sinkData, 0, sinkLimit - sinkPos);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }

            System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
            sink.limit += byteCount;
            // Only this segment's pos advances, so byteCount must not exceed limit - pos.
            this.pos += byteCount;
        }
    }
}
