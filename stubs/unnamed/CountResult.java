// Stand-in for a Wearable result with a status and a count.
package unnamed;

import com.google.android.gms.common.api.Status;


public final class CountResult implements CountProvider {
    public final Status status;
    public final int count;

    public CountResult(Status status, int count) {
        this.status = status;
        this.count = count;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int getCount() {
        return count;
    }
}
