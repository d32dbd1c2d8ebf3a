package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackBase {

  /**
   * Empty by default. Subclasses override it; the rest get a no-op.
   */
  public void onLocationResult(@RecentlyNonNull LocationResult locationResult) {}
}
