/*
 * Binder interface for receiving a status result and resetting progress.
 */
package unnamed;

import android.os.IInterface;

public interface ProgressCallback extends IInterface {

   void notifyResult(StatusResult status);

   void reset();
}
