// Stand-in for Play services' ApiException: a failed call with its Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public class FailedResult extends Exception {
    public final Status status;

    public FailedResult(Status status) {
        super(status.e + ": " + (status.message != null ? status.message : ""));
        this.status = status;
    }
}
