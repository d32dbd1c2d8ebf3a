/*
 * An IPC request that unwraps the reply bundle to its "data" entry and gives it to the request's
 * completion, logging the outcome when debug logging is enabled.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BundleRequest extends IpcRequest<Bundle> {
   public BundleRequest(int n, Bundle b) {
      super(n, b);
   }

   @Override
   public final void onStarted() {
   }

   @Override
   public final void handleResult(Bundle bundle) {
      // A reply without a "data" bundle completes with Bundle.EMPTY, so the result set below is
      // not null.
      bundle = bundle.getBundle("data");
      if (bundle == null) {
         bundle = Bundle.EMPTY;
      }

      // Level 3 is Log.DEBUG, so the message string is built only when that tag allows debug
      // output.
      if (Log.isLoggable("MessengerIpcClient", 3)) {
         String requestText = this.toString(), message = String.valueOf(bundle);
         message = (new StringBuilder(requestText.length() + 16 + message.length())).append("Finishing ").append(requestText).append(" with ").append(message).toString();
         Log.d("MessengerIpcClient", message);
      }

      completion.setResult(bundle);
   }
}
