/*
 * Routes a click to one of seventeen actions: ids 0 to 15 each have their own branch, and every
 * other id falls to the default. The id chosen at construction picks the branch, and the target
 * object receives the work. Each branch casts target to the type it needs, so a listener built
 * with a mismatched id and target fails with ClassCastException only when clicked. The route-edit
 * and default branches each create a MapFragment, store it on MainActivity's mapFragment field and
 * build a fragment transaction. Three branches log a Firebase Analytics event with param "0" when
 * a Context is available.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.BuyForMapSizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.Dnipro1LoaderActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadSingleOzfActivity;
import com.pellafen.susanin.views.custom.TrekPropertyChooser;
import com.pellafen.susanin.views.lists.ListTrekFragment;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Branch selector: 0 to 15 select their own case, and any other value, negative included, runs
     * the default branch, which expects a TrekListFragment.
     */
    public final int id;
    /**
     * Must be an instance of the type that the branch chosen by id casts to.
     */
    public final Object target;

    public ClickDispatcher2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0 -> {
                CalendarFragment iCalendar = (CalendarFragment) target;
                iCalendar.w().R();
            }
            case 1 -> {
                DonateDialogFragment fragment = (DonateDialogFragment) target;
                // The indicator is hidden first. If the sku details have not arrived yet, the
                // click only hides it and starts no purchase.
                fragment.loadingIndicator.hide();
                if (fragment.beerSkuDetails != null) {
                    BillingFlowHelper.launchPurchaseFlow(
                            fragment.s(),
                            new PurchaseCallback(0, fragment),
                            fragment.billingClient,
                            fragment.beerSkuDetails
                    );
                }
            }
            case 2 -> {
                DriveSyncDialogFragment fragment = (DriveSyncDialogFragment) target;
                GeoUtils.runWithNetworkCheck(fragment.u(), new NetworkCheckCallback(1, fragment));
            }
            case 3 -> {
                Activity activity = (Activity) target;
                DialogUtils.showMessage(activity, R.string.step_sound_help_summary);
            }
            case 4 -> {
                RulerController fragment = (RulerController) target;
                // Adds the map coordinate under the centre of the map container. For a 1080 by
                // 1920 container, the screen point (540, 960) is projected to a LatLng. Sizes are
                // read at click time.
                fragment.addPoint(fragment.fragment.googleMap.getProjection().fromScreenLocation(new Point(
                        fragment.fragment.mapContainer.getMeasuredWidth() / 2,
                        fragment.fragment.mapContainer.getMeasuredHeight() / 2
                )));
                // The analytics event is logged only after the point is added, and only when the
                // clicked view has a Context.
                Context ctx = view.getContext();
                if (ctx != null) {
                    Bundle bundle = BundleBuilder.bundleOf("param", "0");
                    FirebaseAnalytics.getInstance(ctx).logEvent("ruler_add_point_plus", bundle);
                }
            }
            case 5 -> {
                BuyForMapSizeActivity activity = (BuyForMapSizeActivity) target;
                activity.resetViews();
                activity.setMode(1);
            }
            case 6 -> {
                Dnipro1LoaderActivity activity = (Dnipro1LoaderActivity) target;
                activity.resetViews();
                activity.setStep(1);
                activity.clearDemoMarker();
            }
            case 7 -> {
                LoadSingleOzfActivity activity = (LoadSingleOzfActivity) target;
                activity.requestStoragePermission();
            }
            case 8 -> {
                BaseMapDownloadActivity activity = (BaseMapDownloadActivity) target;
                activity.finish();
            }
            case 9 -> {
                OfflineMapFragment fragment = (OfflineMapFragment) target;
                fragment.setMode(1);
                fragment.refreshViews();
                fragment.selectedLatLng = null;
            }
            case 10 -> {
                OnboardingStepFragment controller = (OnboardingStepFragment) target;
                controller.onBackPressed();
            }
            case 11 -> {
                MailFragment fragment = (MailFragment) target;
                // If no installed app can open the community link, the ActivityNotFoundException
                // is swallowed and the click does nothing.
                try {
                    fragment.u0(new Intent(
                            Intent.ACTION_VIEW).setData(Uri.parse(fragment.B(R.string.link_telegram_community))));
                } catch (ActivityNotFoundException ignore) {
                }
            }
            case 12 -> {
                FilterFragment f = (FilterFragment) target;
                f.showDatePicker();
            }
            case 13 -> {
                TrekPropertyChooser chooser = (TrekPropertyChooser) target;
                SeekBar seekBar = chooser.sizeSeekBar;
                // Both paths add one to the current progress, and a SeekBar clamps values above
                // its maximum, so a click at the maximum leaves it unchanged. API 24 and later go
                // through SeekBarCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SeekBarCompat.setProgressCompat(seekBar, seekBar.getProgress() + 1);
                } else {
                    seekBar.setProgress(seekBar.getProgress() + 1);
                }
            }
            case 14 -> {
                RouteDescriptionFragment f = (RouteDescriptionFragment) target;
                // Acts only when the host activity is MainActivity; otherwise the click has no
                // effect.
                if (f.s() instanceof MainActivity) {
                    GeoUtils.hideKeyboard(f.titleEdit.getContext(), f.titleEdit);
                    // The new map gets the route id as its pendingMapType. Its ruler gets a
                    // RoutingConsumer with code 6, bound to this fragment, as the route listener.
                    MapFragment mapFragment = MapFragment
                                    .newInstance(null, false, false, null, 0);
                    mapFragment.pendingMapType = f.route.id;
                    mapFragment.rulerController.routeListener = new RoutingConsumer(6, f);
                    ((MainActivity) f.s()).mapFragment = mapFragment;
                    // The MapFragment is stored on MainActivity before the transaction naming
                    // R.id.top_container and tag MAP_ROUTE_UPDATE_TAG is built, so the activity
                    // already refers to it.
                    SupportFragmentManager fm = f.s().s();
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
                    transaction.e(R.id.top_container, mapFragment, "MAP_ROUTE_UPDATE_TAG", 1);
                    transaction.d();
                    transaction.h();
                    // Analytics uses the fragment's Context and is skipped when that Context is
                    // null.
                    Context ctx = f.u();
                    if (ctx != null) {
                        Bundle bundle = BundleBuilder.bundleOf("param", "0");
                        FirebaseAnalytics.getInstance(ctx).logEvent("route_edit_click", bundle);
                    }
                }
            }
            case 15 -> {
                ListTrekFragment fragment = (ListTrekFragment) target;
                // Creates a group selection screen preset with this list's groupId. Its done
                // callback is a SelectionCallback with code 6, bound to this list fragment.
                GroupSelectionFragment groupSelectionFragment = new GroupSelectionFragment();
                groupSelectionFragment.pendingGroupId = fragment.groupId; // the group to fill
                groupSelectionFragment.onDoneCallback = new SelectionCallback(6, fragment);
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragment.d0);
                transaction.e(R.id.container, groupSelectionFragment, null, 1);
                transaction.d();
                transaction.h();
            }
            default -> {
                // This branch logs its analytics event before the map is created, unlike the other
                // branches, which log after their action.
                TrekListFragment fragment = (TrekListFragment) target;
                Context ctx = fragment.u();
                if (ctx != null) {
                    Bundle bundle = BundleBuilder.bundleOf("param", "0");
                    FirebaseAnalytics.getInstance(ctx).logEvent("route_create_click", bundle);
                }
                // The map is built with this list's mapMode and the current MainActivity.isLoading
                // flag. It is stored on the activity only when the host is MainActivity.
                MapFragment mapFragment = MapFragment.newInstance(null,
                        fragment.mapMode, MainActivity.isLoading, null, 0);
                if (fragment.s() instanceof MainActivity) {
                    ((MainActivity) fragment.s()).mapFragment = mapFragment;
                }
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragment.d0);
                // Uses tag MAP_ROUTE_CREATE_TAG, distinct from the MAP_ROUTE_UPDATE_TAG used in
                // the route edit branch.
                transaction.f(R.id.container, mapFragment, "MAP_ROUTE_CREATE_TAG");
                transaction.h();
                // trekId is set after the transaction calls and receives the pager's current page
                // index, not an identifier read from that page.
                mapFragment.trekId = fragment.viewPager.getCurrentItem();
            }
        }
    }

}
