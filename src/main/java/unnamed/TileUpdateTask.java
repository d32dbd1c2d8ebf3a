/*
 * Runnable that moves a map camera to fit the bounds from a LatLngBounds.Builder at a given zoom.
 * Kind 0 sends the update to a LoadMbtilesMapsActivity's mapClient, and any other kind sends it to
 * a LayerFactory. The builder is built only when the task runs, so it includes every point added
 * before then.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;

public final class TileUpdateTask implements Runnable {

  public final int kind;
  public final Object target;

  public final LatLngBounds.Builder bounds;

  public final int zoom;

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        BaseMapDownloadActivity activity = (LoadMbtilesMapsActivity) target;
        activity.mapClient.applyCameraUpdate(CameraUpdates.forBounds(bounds.build(), zoom));
        break;
      }
      default: {
        LayerFactory factory = (LayerFactory) target;
        factory.moveCamera(CameraUpdates.forBounds(bounds.build(), zoom));
      }
    }
  }

  /**
   * Takes kind as the last argument, although the field comes first.
   */
  public TileUpdateTask(Object target, LatLngBounds.Builder bounds, int zoom, int kind) {
    this.kind = kind;
    this.target = target;
    this.bounds = bounds;
    this.zoom = zoom;
  }
}
