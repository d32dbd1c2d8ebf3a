/*
 * Declares a callback interface that receives a Status result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ResultHandler2<R extends StatusProvider> {

    public interface ResultCallback {
        void onResult(Status status);
    }
}
