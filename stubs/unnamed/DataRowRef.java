// Stand-in for Play services' DataBufferRef: one row of a DataHolder; the holders here carry no columns, so a read finds nothing.
package unnamed;

import com.google.android.gms.common.data.DataHolder;


public abstract class DataRowRef {
    public final DataHolder dataHolder;
    public final int row;

    public DataRowRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }

    public final String readString(String column) {
        if (dataHolder.isClosed()) {
            throw new IllegalStateException("Buffer is closed.");
        }
        return null;
    }
}
