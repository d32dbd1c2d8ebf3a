// Stand-in for Play services' result holder: keeps the status set on it.
package unnamed;

import com.google.android.gms.common.api.Status;


public class ResultHolder {
    public Status result;

    public void setResult(Status status) {
        this.result = status;
    }
}
