// Stand-in for a Material date selector's range of days: the first and last day (UTC millis, null if open).
package unnamed;

public final class SelectionRange {
    public final Long start, end;

    public SelectionRange(Long start, Long end) {
        this.start = start;
        this.end = end;
    }
}
