/*
 * Turns the result code of a Play Store request into a text message for the callback. Code 0
 * reports success, code 1 reports failure, and any other code reports it as unexpected. The
 * Handler passed to the superclass decides which thread onReceiveResult runs on.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * ResultReceiver to get the result of the Play Store request from a Wear device.
 */
public final class WearResultReceiver extends ResultReceiver {

  public final Consumer2 callback;

  public WearResultReceiver(Handler handler, WearInstallLogger callback) {
    super(handler);
    this.callback = callback;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    switch (resultCode) {
      case 0:
        callback.accept("Play Store Request to Wear device successful.");
        break;
      case 1:
        callback.accept(
            "Play Store Request Failed. Wear device(s) may not support Play Store, "
                + " that is, the Wear device may be version 1.0.");
        break;
      default:
        callback.accept("Unexpected result " + resultCode);
    }
  }

}
