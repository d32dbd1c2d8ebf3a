// Stand-in for a Wearable data result: status, start time and data items.
package unnamed;

import java.util.List;


public final class DataRecord {
    public final int status;
    public final long start;
    public final List<?> items;

    public DataRecord(int status, long start, List<?> items) {
        this.status = status;
        this.start = start;
        this.items = items;
    }
}
