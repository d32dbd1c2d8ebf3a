/*
 * Moves a map camera so that two geographic points fit inside the MapView, less an avatar-based
 * margin. zoomToFit compares the view's aspect ratio with the points' tile-space aspect ratio to
 * choose the limiting axis. It then adjusts the current zoom by log2 of the available pixels over
 * the points' present pixel span on that axis, and centers on their midpoint. The other two
 * methods convert Location inputs, and the mirrored variant first reflects the first point through
 * the second.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.location.Location;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

public final class MapCameraUtils {

    public static void zoomToFit(LatLng mainLatLng, LatLng secondLatLng, LayerFactory layerFactory, Activity activity, MapView mapView) {
        if (activity != null) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            boundsBuilder.include(mainLatLng);
            boundsBuilder.include(secondLatLng);
            int avatarSize = (int) activity.getResources().getDimension(R.dimen.round_avatar_size);
            int measuredWidth = mapView.getMeasuredWidth();
            // Twice the avatar size is subtracted from both the width and the height.
            int padding = avatarSize * 2;
            int availableWidth = measuredWidth - padding;
            int availableHeight = mapView.getMeasuredHeight() - padding;
            // Tile coordinates at the fixed zoom 8 give an aspect ratio of the points' span that
            // does not depend on the current zoom. If both points share a tile y, the ratio
            // becomes infinite and the width branch is taken.
            double[] firstLatLngTileCoords = TileMath.latLngToTile(mainLatLng.latitude, mainLatLng.longitude, 8);
            double[] secondLatLngTileCoords = TileMath.latLngToTile(secondLatLng.latitude, secondLatLng.longitude, 8);
            float boundsRatio = (float) (Math.abs(firstLatLngTileCoords[0] - secondLatLngTileCoords[0]) / Math.abs(firstLatLngTileCoords[1] - secondLatLngTileCoords[1]));
            Point firstTooltipAnchor = layerFactory.getProjection().toScreenLocation(mainLatLng);
            Point secondTooltipAnchor = layerFactory.getProjection().toScreenLocation(secondLatLng);
            double distance;
            int firstCoordinate;
            int secondCoordinate;
            // Fit along the dimension that limits the zoom
            if ((float) availableWidth / availableHeight > boundsRatio) {
                distance = availableHeight;
                firstCoordinate = firstTooltipAnchor.y;
                secondCoordinate = secondTooltipAnchor.y;
            } else {
                distance = availableWidth;
                firstCoordinate = firstTooltipAnchor.x;
                secondCoordinate = secondTooltipAnchor.x;
            }
            // This is the points' current on-screen span on the chosen axis, taken from the map's
            // present projection.
            double screenDistance = Math.abs(firstCoordinate - secondCoordinate);
            // The zoom change is log2(distance / screenDistance), because each zoom level doubles
            // the scale. For example, 800 px available over a 200 px span gives +2.
            float[] xyz = new float[]{(float) ((mainLatLng.latitude + secondLatLng.latitude) / 2.0d), (float) ((mainLatLng.longitude + secondLatLng.longitude) / 2.0d), (float) (Math.log(distance / screenDistance) / Math.log(2.0d))};
            LatLng latLng = new LatLng(xyz[0], xyz[1]);
            // The bearing is reset to 0 while the current tilt is kept.
            CameraPosition cameraPosition = new CameraPosition(latLng,
                    layerFactory.getCameraPosition().zoom + xyz[2],
                    layerFactory.getCameraPosition().tilt, 0.0f);
            layerFactory.moveCamera(CameraUpdates.newCameraPosition(cameraPosition));
        }
    }

    public static void zoomToFitLocations(Location mainLocation, Location secondLocation, LayerFactory layerFactory, Activity activity, MapView mapView) {
        zoomToFit(new LatLng(mainLocation.getLatitude(), mainLocation.getLongitude()), new LatLng(secondLocation.getLatitude(), secondLocation.getLongitude()), layerFactory, activity, mapView);
    }

    /**
     * Fits the camera to the first point and the first point mirrored through the second one.
     */
    public static void zoomToFitMirrored(Location mainPoint, Location secondPoint, LayerFactory layerFactory, Activity activity, MapView mapView) {
        if (activity != null) {
            // The second corner is 2·second − first. For example, first latitude 10 and second
            // latitude 12 give 14, so the second point becomes the midpoint and the camera centers
            // on it.
            zoomToFit(new LatLng(mainPoint.getLatitude(), mainPoint.getLongitude()), new LatLng((secondPoint.getLatitude() * 2.0d) - mainPoint.getLatitude(), (secondPoint.getLongitude() * 2.0d) - mainPoint.getLongitude()), layerFactory, activity, mapView);
        }
    }
}
