/*
 * Binder interface through which another side delivers a Bundle to this process.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
  public void onBundleReceived(Bundle bundle);
}
