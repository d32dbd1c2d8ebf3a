package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackBase {

  /**
   * Empty by default. Subclasses override it; the rest get a no-op.
   */
  public void onLocationResult(@RecentlyNonNull LocationResult locationResult) {}

  // The status callbacks of the fused client (TaskResultCallback, LocationResultCallback) extend this class too.
  public void onResult(StatusResult result) {}

  public void onLocationResult(StatusResult result) {}

  public void onCancel() {}

  public void onEmpty() {}

  public void onLocationAvailability(@RecentlyNonNull com.google.android.gms.location.LocationAvailability availability) {}
}
