// Stands in for Okio's Buffer: bytes held in a circular list of segments starting at head.
package unnamed;

public final class Buffer2 {
    public Segment head;
    public long size;
}
