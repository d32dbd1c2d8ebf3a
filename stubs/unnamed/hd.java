// Stand-in for a Wearable result (obfuscated name): its status.
package unnamed;

import com.google.android.gms.common.api.Status;


public class hd implements StatusProvider {
    public final Status status;

    public hd(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
