/*
 * Result built from a DataHolder that also reports a Status, built once from the holder in the
 * constructor with no message.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public final class StatusResult3 extends DataHolderResult<Object> implements StatusProvider {
    public final Status status;

    public StatusResult3(@RecentlyNonNull final DataHolder dataHolder) {
        super(dataHolder);
        // Built eagerly, so getStatus always returns this same object.
        this.status = new Status(dataHolder.h, null);
    }

    @Override @RecentlyNonNull
    public final Status getStatus() {
        return this.status;
    }
}
