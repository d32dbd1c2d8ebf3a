/*
 * One Consumer2 class serves several callers by switching on a type code fixed at construction.
 * For each code, accept casts the target to the class that code expects and the value to its
 * payload type. Code 0 passes a purchase on, 1 reacts to byte commands on a navigator and 2
 * forwards a pair to an emitter. Code 3 handles a boolean on an onboarding helper, and any other
 * code redraws a point marker in a fragment. A target or payload of the wrong class fails with
 * ClassCastException at the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;

public final class DispatchingConsumer implements Consumer2 {
    /**
     * Chooses the branch in accept: 0 to 3 are named cases, and every other value, negatives
     * included, falls to the marker branch.
     */
    public final int type;
    public final Object target;

    @Override // unnamed.Consumer2
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                PurchaseFragment.SearchFragmentListener parentAction = (PurchaseFragment.SearchFragmentListener) this.target;
                Purchase purchase = (Purchase) obj;
                // A null purchase (nothing bought) and a found one both go to the purchase
                // screen's history answer.
                parentAction.onComplete(purchase);
                return;
            case 1:
                final PointerNavigator pointerNavigator = (PointerNavigator) this.target;
                Byte b = (Byte) obj;
                int i = PointerNavigator.UNSET;
                // Byte 4 stops the navigator if it is running. Byte 5 toggles sound through the
                // route navigator and then copies that navigator's enabled state into
                // soundEnabled. Any other byte is ignored.
                if (b.byteValue() == 4) {
                    pointerNavigator.stopIfRunning();
                    return;
                } else if (b.byteValue() != 5) {
                    return;
                } else {
                    pointerNavigator.routeNavigator.toggle(pointerNavigator.soundButton);
                    pointerNavigator.soundEnabled = pointerNavigator.routeNavigator.enabled;
                    return;
                }
            case 2:
                ValueEmitter valueEmitter = (ValueEmitter) this.target;
                Pair pair = (Pair) obj;
                ((ValueSource.SourceEmitter) valueEmitter).emitValue(pair);
                return;
            case 3:
                final ShowcaseHelper showcaseHelper = (ShowcaseHelper) this.target;
                Boolean bool = (Boolean) obj;
                int i2 = ShowcaseHelper.STEP;
                // Only true does anything: it hides the helper, moves the map to the last known
                // location at zoom 11 if there is one, then logs onboarding_closed with param "0".
                if (bool.booleanValue()) {
                    showcaseHelper.setVisible(false);
                    Location location = App.instance.lastLocation;
                    if (location != null) {
                        MapView2 mapView = showcaseHelper.activity.mapFragment.googleMap;
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        CameraUpdateHandle update;
                        try {
                            update = CameraUpdates.delegate().newLatLngZoom(latLng, 11.0f);
                            Preconditions.checkNotNull(update);
                        } catch (RemoteException e) {
                            // Remote map-service failures are rethrown as unchecked exceptions, so
                            // accept never has to declare RemoteException.
                            throw new MapRuntimeException(e);
                        }
                        try {
                            mapView.delegate.moveCamera(update);
                        } catch (RemoteException e) {
                            throw new MapRuntimeException(e);
                        }
                    }
                    MainActivity mainActivity2 = showcaseHelper.activity;
                    if (mainActivity2 != null) {
                        Bundle bundle = BundleBuilder.of("param", "0");
                        FirebaseAnalytics.getInstance(mainActivity2).logEvent("onboarding_closed", bundle);
                    }
                }
                return;
            default:
                DescriptionPointFragment descriptionPointFragment = (DescriptionPointFragment) this.target;
                final int[] iArr = (int[]) obj;
                String str = DescriptionPointFragment.class.getSimpleName();
                // Element 0 is passed in the shape position and element 1 in the color position,
                // the same order NewPointDialogFragment.updatePreview uses.
                final int i3 = iArr[0];
                final int i4 = iArr[1];
                final int scale = descriptionPointFragment.pointStyle.scale;
                if (descriptionPointFragment.photoView != null) {
                    final Bitmap createMarkerBitmap = MarkerFactory.createMarkerBitmap(i4, 20, i3, descriptionPointFragment.pointName, descriptionPointFragment.u());
                    if (createMarkerBitmap != null) {
                        // The view is sized to a third of the bitmap, e.g. a 120x90 bitmap gives
                        // 40x30. A null bitmap keeps the old size, and setImageBitmap(null) then
                        // clears the image.
                        descriptionPointFragment.photoView.getLayoutParams().height = createMarkerBitmap.getHeight() / 3;
                        descriptionPointFragment.photoView.getLayoutParams().width = createMarkerBitmap.getWidth() / 3;
                    }
                    descriptionPointFragment.photoView.setImageBitmap(createMarkerBitmap);
                    descriptionPointFragment.setPhotoScale(scale);
                    return;
                }
                return;
        }
    }

    public DispatchingConsumer(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
