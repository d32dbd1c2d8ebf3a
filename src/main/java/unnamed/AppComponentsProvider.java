/*
 * Declares an app's context and a supplier of optional file-based flag overrides.
 */
package unnamed;

import android.content.Context;

public abstract class AppComponentsProvider {

  public abstract ValueSupplier<OptionalValue<FileOverrides>> getFlagStream();

  /**
   * Returns the context.
   */
  public abstract Context getContext();
}
