/*
 * Dispatches one result to a UI handler selected by consumerKind: purchase readiness, a saved
 * layer image, map toggle commands, a loaded ruler route, offline download progress, photo scale
 * and saved route details. consumerTarget is cast to the type each kind needs; kinds 0 to 5 are
 * fixed and any other kind is handled as a route save, and a kind paired with the wrong target
 * fails with ClassCastException.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.List;

public final class RoutingConsumer implements Consumer2 {
    public final int consumerKind;
    public final Object consumerTarget;

    @Override
    public final void accept(Object obj) {
        int i = this.consumerKind;
        switch (i) {
            case 0: {
                DonateDialogFragment.PurchaseUpdateListener listener = (DonateDialogFragment.PurchaseUpdateListener) this.consumerTarget;
                Boolean ready = (Boolean) obj;
                DonateDialogFragment fragment = listener.owner;
                boolean booleanValue = ready;
                // runOnUiThread makes the dialog update run on the main thread whatever thread
                // delivered the result.
                fragment.k0().runOnUiThread(new UiUpdateTask(fragment, booleanValue));
                return;
            }
            case 1: {
                LayerListDialog dialog = (LayerListDialog) this.consumerTarget;
                File file = (File) obj;
                LayerListDialog.LayerActionListener listener = dialog.listener;
                if (listener != null) {
                    listener.onImageSaved(file, false);
                }
                return;
            }
            case 2:
                MapFragment mapFragment = (MapFragment) this.consumerTarget;
                int intValue = ((Integer) obj).intValue();
                mapFragment.getClass();
                // Command codes: 0 toggles the points layer, 1 accuracy circles, 2 the my-location
                // overlay, 3 the ruler, 4 refreshes layers when a layer manager exists; any other
                // code is ignored.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue != 3) {
                                if (intValue == 4) {
                                    LayerManager layerManager = mapFragment.layerManager;
                                    if (layerManager != null) {
                                        layerManager.refreshLayers();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            mapFragment.rulerController.toggle(null, null);
                            return;
                        }
                        mapFragment.myLocationOverlay.toggle();
                        return;
                    }
                    mapFragment.toggleAccuracyCircles();
                    return;
                }
                PointsLayer pointsLayer = mapFragment.pointsLayer;
                pointsLayer.setVisible(!pointsLayer.visible);
                // Hiding the points layer also drops the current selection and its marker, so
                // neither lingers while the layer is hidden.
                if (!pointsLayer.visible) {
                    pointsLayer.selection = null;
                    pointsLayer.selectionMarker = null;
                    return;
                }
                return;
            case 3: {
                RulerController rulerTool = (RulerController) this.consumerTarget;
                List list = (List) obj;
                // The progress bar is hidden (8 is View.GONE) whether or not the route is usable.
                rulerTool.fragment.progressBar.setVisibility(8);
                // Fewer than two points leave the ruler untouched.
                if (list.size() >= 2) {
                    rulerTool.mode = 2;
                    MapView2 map = rulerTool.fragment.googleMap;
                    MarkerSpec markerSpec = new MarkerSpec();
                    markerSpec.icon = CameraUpdates.fromBitmap(GeoUtils.drawableToBitmap(rulerTool.fragment.u(), R.drawable.ic_ruler_marker, 1.0F));
                    markerSpec.anchorU = 0.5F;
                    markerSpec.anchorV = 0.53F;
                    markerSpec.infoAnchorU = 0.5F;
                    markerSpec.infoAnchorV = 0.5F;
                    // The first point becomes a draggable start marker; each later point is added
                    // through addPoint and widens the camera bounds.
                    markerSpec.setPosition((LatLng) list.get(0));
                    markerSpec.draggable = true;
                    rulerTool.startMarker = map.addMarker(markerSpec);
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include((LatLng) list.get(0));
                    for (int index = 1; index < list.size(); index++) {
                        rulerTool.addPoint((LatLng) list.get(index));
                        builder.include((LatLng) list.get(index));
                        builder.build();
                    }
                    rulerTool.fragment.googleMap.setListener(rulerTool.mapClickListener);
                    // Padding is 45 scaled by DENSITY and truncated to int, for example a density
                    // of 2.625 gives 118 pixels.
                    rulerTool.fragment.googleMap.moveCamera(CameraUpdates.newLatLngBounds(builder.build(), (int) (RulerController.DENSITY * 45.0F)));
                }
                return;
            }
            case 4: {
                OfflineMapFragment offlineMapFragment = (OfflineMapFragment) this.consumerTarget;
                Boolean finished = (Boolean) obj;
                int size = offlineMapFragment.tileStore.pendingValues.size();
                // Progress stays visible only while tiles are pending and the flag is true: true
                // with 3 pending shows progress, true with 0 pending hides it and shows a long
                // toast, and false hides it with no toast.
                boolean z = size > 0 && finished;
                if (z) {
                    offlineMapFragment.progressView.setVisibility(0);
                } else {
                    offlineMapFragment.progressView.setVisibility(8);
                    if (finished) {
                        Toast.makeText(offlineMapFragment.u(), ((int) R.string.downloaded), 1).show();
                    }
                }
                // These run in every case after the visibility change, each call bumping
                // updateCount.
                offlineMapFragment.updateRemainingDownloads(size, z);
                offlineMapFragment.subscribe();
                offlineMapFragment.updateCount++;
                return;
            }
            case 5:
                ((DescriptionPointFragment) this.consumerTarget).setPhotoScale(((Integer) obj).intValue());
                return;
            default:
                RouteDescriptionFragment routeDescriptionFragment = (RouteDescriptionFragment) this.consumerTarget;
                StoredRecord storedRecord2 = (StoredRecord) obj;
                routeDescriptionFragment.s().s().R();
                StoredRecord route = routeDescriptionFragment.route;
                // A record with the same id as the displayed route updates it in place and
                // refreshes three labels: length from sortOrder with digits grouped, point count
                // from flagsC and time from updatedTime; changed marks the route as modified.
                if (route.id == storedRecord2.id) {
                    route.sortOrder = storedRecord2.sortOrder;
                    route.flagsC = storedRecord2.flagsC;
                    route.updatedTime = storedRecord2.updatedTime;
                    routeDescriptionFragment.changed = true;
                    routeDescriptionFragment.lengthText.setText(routeDescriptionFragment.C(R.string.trek_lenngth_f, GeoUtils.groupDigits(String.valueOf(storedRecord2.sortOrder))));
                    routeDescriptionFragment.pointsCountText.setText(routeDescriptionFragment.C(R.string.points_count_f, storedRecord2.flagsC));
                    routeDescriptionFragment.updatedText.setText(routeDescriptionFragment.C(R.string.updated_f, DateFormats.dateTime.format(Long.valueOf(storedRecord2.updatedTime))));
                    return;
                }
                // Records for another route go to saveListener instead, when one is set.
                Callback2<StoredRecord> callback2 = routeDescriptionFragment.saveListener;
                if (callback2 != null) {
                    callback2.accept(storedRecord2);
                    return;
                }
                return;
        }
    }

    public RoutingConsumer(int i, Object obj) {
        this.consumerKind = i;
        this.consumerTarget = obj;
    }
}
