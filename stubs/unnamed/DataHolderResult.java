// Stand-in for Play services' DataBuffer result over a DataHolder.
package unnamed;

import com.google.android.gms.common.data.DataHolder;


public abstract class DataHolderResult<T> {
    public final DataHolder dataHolder;

    public DataHolderResult(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    /** Closes the data holder. */
    public void release() {
        if (dataHolder != null) dataHolder.close();
    }
}
