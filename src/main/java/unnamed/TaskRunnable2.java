/*
 * Runnable that dispatches on kind to one of several UI tasks, with first and second cast to the
 * types each branch expects. Kinds 0 and 1 finish billing flows in donate and purchase fragments,
 * and 2 starts a map-tile download. Kind 3 moves a map camera, 4 and 5 handle a detected wear
 * device, and 6 requests icon data. Any other value sets up a point-style editor, and a kind
 * paired with the wrong arguments fails with ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;
import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;

import java.util.List;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DonateDialogFragment listener = (DonateDialogFragment) first;
                List details = (List) second;
                // Only the first SKU is used; an empty list throws IndexOutOfBoundsException here.
                listener.beerSkuDetails = (SkuDetails) details.get(0);
                // donationDone is static, so its value is shared by all DonateDialogFragment
                // instances.
                DonateDialogFragment.donationDone = true;
                DonateDialogFragment fragment = listener;
                // The positive button is looked up and wired only once, and later runs keep the
                // existing listener; dialog must be an AlertDialog.
                if (fragment.donateButton == null) {
                    fragment.donateButton = ((AlertDialog) fragment.dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    fragment.donateButton.setOnClickListener(new ClickDispatcher2(1, fragment));
                }
                break;
            }
            case 1: {
                PurchaseFragment.SearchFragmentListener listener = (PurchaseFragment.SearchFragmentListener) first;
                Boolean consumed = (Boolean) second;
                // The consume result is only logged; both true and false go on to hide the blocker
                // and report pendingSku.
                Log.d(PurchaseFragment.TAG, "onPurchasesUpdated: consumePurchase success " + consumed);
                listener.outer.blockerView.setVisibility(View.GONE);
                PurchaseFragment fragment = listener.outer;
                fragment.onSkuPurchased(fragment.pendingSku);
                break;
            }
            case 2: {
                LoadMbtilesMapsActivity activity = (LoadMbtilesMapsActivity) first;
                String fileName = (String) second;
                activity.progressView.setVisibility(View.VISIBLE);
                // The file name is appended to a fixed base URL, and useCache is passed into the
                // request unchanged.
                String url = "https://tiles.example/" + fileName;
                boolean useCache = activity.useCache;
                DownloadRequest request = new DownloadRequest(url, useCache);
                // The request is run via ServiceRegistry.registry and its result delivered through
                // MainScheduler, then handled by LoadResultHandler or LoadErrorHandler.
                SubscribedValue subscribed = new CallableValue<>(request).runOn(ServiceRegistry.registry);
                TaskScheduler scheduler = MainScheduler.getMainScheduler();
                DeferredValue observed = new ObservedValue<>(subscribed, scheduler);
                LoadResultHandler resultHandler = new LoadResultHandler(activity, 1);
                LoadErrorHandler errorHandler = new LoadErrorHandler(activity, 1);
                CallbackObserver observer = new CallbackObserver<>(resultHandler, errorHandler);
                observed.subscribe(observer);
                // The observer is kept in activity.subscription, replacing any earlier reference
                // held there.
                activity.subscription = observer;
                break;
            }
            case 3: {
                ShubertLoaderActivity activity = (ShubertLoaderActivity) first;
                LatLngBounds bounds = (LatLngBounds) second;
                activity.mapClient.k(CameraUpdates.newBounds(bounds, 0));
                break;
            }
            case 4: {
                ShowcaseHelper helper = (ShowcaseHelper) first;
                Pair2 pair = (Pair2) second;
                Log.d("xf0", "wearShowcase: ");
                // pair.second carries the detected node; pair.first is not read.
                NodeLike node = (NodeLike) pair.second;
                // The dialog receives a kind-5 TaskRunnable2 for the same helper and node, and
                // running it executes the case-5 branch below.
                DialogUtils.showDialog(helper.activity, R.string.dialog_wear_detected_title, R.string.dialog_wear_detected_message, R.string.dialog_wear_detected_btn, R.drawable.ic_watch, null, new TaskRunnable2(5, helper, node));
                PreferenceUtil.putBoolean(helper.preferences, "wear_showcase", false);
                MainActivity activity = helper.activity;
                String model = node.getDisplayName();
                // The analytics event is skipped when helper.activity is null, but the preference
                // write above happens regardless.
                if (activity != null) {
                    Bundle bundle = BundleBuilder.bundleOf("wear_model", model);
                    FirebaseAnalytics.getInstance(activity).logEvent("wear_p_detected", bundle);
                }
                break;
            }
            case 5: {
                ShowcaseHelper helper = (ShowcaseHelper) first;
                NodeLike node = (NodeLike) second;
                Context context = helper.activity;
                WearInstallLogger logger = new WearInstallLogger();
                // A browsable VIEW intent with a market details Uri. The checks below enforce
                // exactly these three properties before the intent is wrapped.
                Intent intent = new Intent("android.intent.action.VIEW")
                        .addCategory("android.intent.category.BROWSABLE")
                        .setData(Uri.parse("market://details?id=com.example.navigator"));
                Context applicationContext = context.getApplicationContext();
                ResultReceiver receiver = new WearResultReceiver(new Handler(), logger);
                String id = node.getId();
                // Each violated requirement throws IllegalArgumentException before any broadcast
                // is sent.
                if (!"android.intent.action.VIEW".equals(intent.getAction())) {
                    throw new IllegalArgumentException("Only " + "android.intent.action.VIEW" + " action is currently supported for starting a remote activity");
                }
                if (intent.getData() == null) {
                    throw new IllegalArgumentException("Data Uri is required when starting a remote activity");
                }
                if (intent.getCategories() == null
                        || !intent.getCategories().contains("android.intent.category.BROWSABLE")) {
                    throw new IllegalArgumentException("The category " + "android.intent.category.BROWSABLE" + " must be present on the intent");
                }
                // The inner intent and the node id travel as extras of a REMOTE_INTENT broadcast
                // addressed to the wearable companion package.
                Intent remoteIntent = new Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
                        .setPackage("com.google.android.wearable.app")
                        .putExtra("com.google.android.wearable.intent.extra.INTENT", intent)
                        .putExtra("com.google.android.wearable.intent.extra.NODE_ID", id);
                // Round-trip through a parcel so a plain ResultReceiver is sent to the other process
                Parcel parcel = Parcel.obtain();
                receiver.writeToParcel(parcel, 0);
                // Rewinding to position 0 is required so that createFromParcel reads what
                // writeToParcel has just written.
                parcel.setDataPosition(0);
                ResultReceiver parcelledReceiver = ResultReceiver.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                // Sent from the application context; results come back to the WearResultReceiver
                // that was created with the WearInstallLogger.
                applicationContext.sendBroadcast(remoteIntent.putExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER", parcelledReceiver));
                MainActivity activity = helper.activity;
                String model = node.getDisplayName();
                if (activity != null) {
                    Bundle bundle = BundleBuilder.bundleOf("wear_model", model);
                    FirebaseAnalytics.getInstance(activity).logEvent("wear_p_app_install_click", bundle);
                }
                break;
            }
            case 6: {
                IconPickerFragment fragment = (IconPickerFragment) first;
                Consumer2 callback = (Consumer2) second;
                fragment.requestData(callback);
                break;
            }
            // Reached for every kind not listed above, including negative values; here first is
            // the fragment and second is its root view.
            default: {
                DescriptionPointFragment fragment = (DescriptionPointFragment) first;
                View view = (View) second;
                fragment.photoView = (ImageView) view.findViewById(R.id.icSize);
                // The marker bitmap may be null, and only in that case are the layout params left
                // as they were.
                Bitmap bitmap = MarkerFactory.createMarkerBitmap(fragment.colorPoint, 20, fragment.shapePoint, fragment.pointName, fragment.u());
                if (bitmap != null) {
                    // The preview shows the bitmap at one third of its size, so a 90 x 120 bitmap
                    // gets a 30 x 40 view.
                    fragment.photoView.getLayoutParams().height = bitmap.getHeight() / 3;
                    fragment.photoView.getLayoutParams().width = bitmap.getWidth() / 3;
                }
                fragment.photoView.setImageBitmap(bitmap);
                fragment.pointStyle = new PointPickerView(view.findViewById(R.id.picker), fragment.colorPoint, fragment.shapePoint, fragment.sizePoint);
                // Each picker callback is tagged with its own code (4, 5 and 6) and bound to this
                // fragment.
                fragment.pointStyle.dispatchListener = new DispatchingConsumer(4, fragment);
                fragment.pointStyle.routingListener = new RoutingConsumer(5, fragment);
                fragment.pointStyle.pickerListener = new PickerCallback(6, fragment);
                // setPhotoScale runs last, after the picker and its three listeners are in place.
                fragment.setPhotoScale(fragment.sizePoint);
                break;
            }
        }
    }
}
