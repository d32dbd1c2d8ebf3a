/*
 * An abstract activity that shows a Google map, previews a downloadable raster map on it as a tile
 * overlay, and sells that map through Play Billing. onCreate requests the map asynchronously.
 * onMapReady enables location and calls connectBilling, which loads SKU details for getSkuIds()
 * into skuDetailsList before running the given action. After the storage permission is granted,
 * downloadMapFiles fetches a .map and .ozf2 pair in parallel into a temporary folder, and
 * openMapFile overlays the result. purchaseSku buys getProductId(), and purchaseListener consumes
 * that purchase or looks up history when it is already owned.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply two values: getSkuIds(), every id queried at billing setup, and
 * getProductId(), the one id that is bought, matched and consumed. The implemented callback
 * interfaces let helper objects built with a kind number route their results back into this
 * activity.
 */
public abstract class BaseMapDownloadActivity extends BaseActivity implements MapCallback, ErrorCallback.Host, PurchaseFlowCallback.Host, ItemCallback.Handler {
    /**
     * Set to 0 in the static block below; downloadState and DEFAULT_CODE alias it.
     */
    public static final int DEFAULT_STATE;
    public final String tag = getClass().getSimpleName();
    /**
     * Passed to ShowcaseDialog in downloadMapFiles.
     */
    public String baseUrl = "https://dl.dropboxusercontent.com/s/";
    public ShowcaseDialog.Settings mapInfo;
    /**
     * Holds the handle of whichever job was started last: a copy, a download, a SKU query or a
     * purchase-history query. onDestroy disposes only this handle.
     */
    public Callback2 downloadSubscription;
    /**
     * Tile overlay handle from openMapFile; cancelMapDownload removes it and resets it to null.
     */
    public Disposable disposable;
    public LayerFactory mapClient;
    public LatLngBounds bounds;
    public TextView okButton;
    public TextView cancelButton;
    public TextView descriptionView;
    public View progressView;
    public com.android.billingclient.api.a billingClient;
    /**
     * Filled by onProductDetails and searched by purchaseSku, so a purchase can only start after
     * billing setup has delivered details.
     */
    public List<SkuDetails> skuDetailsList;

    /** The billing setup listener; outer is the activity whose SKU list DeferredRunnable fills. */
    public abstract class SetupListener implements BillingSetupListener {
        public final BaseMapDownloadActivity outer = BaseMapDownloadActivity.this;
    }
    /**
     * Set by purchaseSku before it looks up the SKU, even when the purchase then cannot start.
     */
    public List<File> pendingFiles;
    public Toolbar toolbar;
    /**
     * Never assigned in this class; onDestroy clears its callbacks only when it has been set.
     */
    public Handler handler;
    public TabLayout tabLayout;
    public View tabsTitleView;
    public int mode = 1;
    /**
     * Read from the "sf" intent extra (default false) and copied into the layer config's isEnabled
     * by openMapFile.
     */
    public boolean sfFlag;

    /**
     * Handed to the billing client when connectBilling creates it. Each update hides the progress
     * view first. Response code 0 (OK) for getProductId() consumes the purchase, and code 7
     * (ITEM_ALREADY_OWNED) queries purchase history. Any other outcome, including OK for a
     * different SKU, shows InfoDialogFragment.
     */
    public final MediaFragmentListener purchaseListener = new MediaFragmentListener(this) {
        @Override
        public final void onPurchasesUpdated(com.android.billingclient.api.c billingResult, List<Purchase> purchases) {
            Log.d(tag, "onPurchasesUpdated: billingResult = " + billingResult + " purchases " + purchases);
            progressView.setVisibility(View.GONE);
            switch (billingResult.a)
            {
                case 0:
                    // Takes the first SKU of the first purchase, so an OK result with an empty
                    // purchase list would throw here.
                    String sku = purchases.get(0).a().get(0);
                    if (sku.equals(getProductId())) {
                        progressView.setVisibility(View.VISIBLE);
                        // Returning here keeps the progress view visible while consumption runs
                        // and skips the info dialog.
                        BillingFlowHelper.consumePurchase(billingClient, purchases.get(0), new PurchaseConsumeCallback(4, this));
                        return;
                    }
                    break;

                case 7:
                    progressView.setVisibility(View.VISIBLE);
                    downloadSubscription = BillingFlowHelper.queryPurchaseHistory(
                            billingClient, getProductId(), new ResultConsumer2(2, this));
                    return;
            }

            new InfoDialogFragment().z0(s(), null);
        }
    };

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the layout
        // inflates with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_multisize);
        progressView = findViewById(R.id.progressBar);
        tabLayout = findViewById(R.id.tabs);
        tabsTitleView = findViewById(R.id.tabsTitle);
        // Without a map fragment no map callback is registered, so onMapReady never runs and
        // billing is never connected from this class.
        SupportMapFragment mapFragment = (SupportMapFragment)s().D(R.id.map);
        if (mapFragment != null) {
            // Stays visible until onProductDetails or a failed billing setup hides it.
            progressView.setVisibility(View.VISIBLE);
            Checks.checkMainThread("getMapAsync must be called on the main thread.");
            SupportMapFragment.b fragmentDelegate = mapFragment.Z;
            LifecycleDelegate lifecycleDelegate = fragmentDelegate.a;
            if (lifecycleDelegate != null) {
                SupportMapFragment.a mapDelegate = (SupportMapFragment.a) lifecycleDelegate;
                try {
                    // A RemoteException from the map service is rethrown unchecked, so onCreate
                    // fails instead of continuing without a map.
                    mapDelegate.b.getMapAsync(new com.google.android.gms.maps.b(this));
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
            } else {
                // The map is not created yet; the callback runs once it is
                fragmentDelegate.h.add(this);
            }
        }

        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(8, this));
        // Title comes from the "toot" intent extra.
        this.toolbar.setTitle(getIntent().getStringExtra("toot"));
        this.okButton = this.findViewById(R.id.btnOk);
        this.cancelButton = this.findViewById(R.id.btnCancel);
        this.descriptionView = this.findViewById(R.id.tvBottomSheetDescription);
        this.sfFlag = this.getIntent().getBooleanExtra("sf", false);
    }

    @Override
    public final void setTitle(int i) {
        // toolbar is assigned in onCreate, so this override expects to be called after that.
        this.toolbar.setTitle(i);
        super.setTitle(i);
    }

    @Override
    public void onMapReady(LayerFactory map) {
        // Stored first because requestLocationPermission, called next, uses mapClient.
        mapClient = map;
        MapUiSettings uiSettings = map.getUiSettings();
        try {
            ((UiSettingsDelegate) uiSettings.delegate).setControlsEnabled(true);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        requestLocationPermission();
        // Billing connects only once the map is ready; ActionHandler kind 7 is the action that
        // runs after the SKU details load.
        this.connectBilling(new ActionHandler(7, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1001 is the code used by requestLocationPermission and 1000 the code used by
        // requestStoragePermission; 0 in grantResults is PERMISSION_GRANTED.
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Calling again after a grant passes the permission check this time, so the
                    // my-location layer and its button get enabled.
                    requestLocationPermission();
                } else {
                    Toast.makeText(this, R.string.need_permission, Toast.LENGTH_LONG).show();
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            case 1000:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // A granted storage permission leads straight to the download; unlike the
                    // other cases, this branch does not call super.
                    downloadMapFiles();
                } else {
                    Toast.makeText(this, R.string.need_permission, Toast.LENGTH_LONG).show();
                }

                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void requestLocationPermission() {
        // A request is made only when both fine and coarse location are denied; holding either one
        // is enough to enable location.
        if (PermissionChecker.checkSelfPermission(this,"android.permission.ACCESS_FINE_LOCATION") != 0 && PermissionChecker.checkSelfPermission(this,"android.permission.ACCESS_COARSE_LOCATION") != 0) {
            String[] permissions;
            // On API 29 background location is asked for in the same request; on every other level
            // only fine location is requested.
            if (Build.VERSION.SDK_INT == 29) {
                permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
            } else {
                permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            }
            ShareHelper.requestPermissions(1001, this,permissions);
        } else {
            try {
                // Requires mapClient, so this is only reached from onMapReady or after a
                // permission result that followed it.
                mapClient.delegate.setLocationEnabled(true);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            mapClient.getUiSettings().setLocationButtonEnabled(true);
        }
    }

    @Override
    public final void onDestroy() {
        if (downloadSubscription != null) {
            downloadSubscription.dispose();
        }

        if (handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        if (billingClient != null) {
            billingClient.N();
        }

        // Deletes the same temporary folder that downloadMapFiles downloads into, so partial files
        // do not outlive the activity.
        FileCleaner.deleteRecursively(new File(getFilesDir(), "SUSANIN_MAPS"));
        super.onDestroy();
    }

    public void copyFiles(List<File> pathList) {
        // A non-cancelable dialog blocks the user during the copy; both subscribe callbacks
        // receive it.
        Dialog dlg = new ProgressDialog(this);
        dlg.setTitle(R.string.copy_files_progress_dialog);
        dlg.setCancelable(false);
        dlg.show();
        File targetDir = StorageUtils.getMapsDir(this, true);
        // The copy runs on ServiceRegistry.registry, and results are delivered on the main
        // scheduler.
        downloadSubscription = (new ObservableTask(new BackgroundTask3(pathList, targetDir, 1)))
                .subscribeOn(ServiceRegistry.registry)
                .observeOn(MainScheduler.getMainScheduler())
                .subscribe(new ActionCallback(6, this, dlg), new BackupImportCallback(4, this, dlg));
    }

    /**
     * Counts as present when name.map and name.ozf2 are both non-empty, or when name.mbtiles is
     * non-empty. Example: Alps.map is 1 KB, Alps.ozf2 is 0 bytes and Alps.mbtiles is 5 MB; the ozf
     * pair fails, mbtiles passes, and the confirm dialog gets the mbtiles file.
     */
    public boolean hasMapFile(String mapName) {
        File dir = StorageUtils.getMapsDir(this, false);
        File mapFile = new File(dir, mapName + ".map");
        File ozfFile = new File(dir, mapName + ".ozf2");
        File mbtilesFile = new File(dir, mapName + ".mbtiles");
        boolean ozfExists = mapFile.exists() && mapFile.length() > 0L
                && ozfFile.exists() && ozfFile.length() > 0L;
        boolean mbtilesExists = mbtilesFile.exists() && mbtilesFile.length() > 0L;
        if (!ozfExists && !mbtilesExists) {
            return false;
        } else {
            // When both forms exist, the ozf pair wins.
            File linkedFile = ozfExists ? ozfFile : mbtilesFile;
            DialogHelper.showConfirmDialog(this, R.string.dialog_message_map_already_bought, new FileSelectCallback(2, this, linkedFile), android.R.string.ok, android.R.string.cancel);
            // Returning true makes downloadMapFiles skip the download; the confirm dialog handles
            // what happens next.
            return true;
        }
    }

    public void downloadMapFiles() {
        String title;
        // Without a label, the title is the last path segment with a trailing .map removed, for
        // example "x/y/Alps.map" becomes "Alps".
        if (this.mapInfo.label == null) {
            String[] fileName = mapInfo.value.split("/");
            title = fileName[fileName.length - 1].replaceAll("\\.map$", "");
        } else {
            title = this.mapInfo.label;
        }

        if (!hasMapFile(title)) {
            final ShowcaseDialog progressDialog = new ShowcaseDialog(this, baseUrl, mapInfo, title);
            final ControllerRunnable callback = new ControllerRunnable(this, 0);
            File targetDir = StorageUtils.getMapsDir(this, true);
            List<File> pathList = new ArrayList<>();
            // The .map URL uses the settings value and the .ozf2 URL uses the settings key, each
            // appended to the dialog's title field.
            String url = progressDialog.title + progressDialog.settings.value;
            String urlOzf = progressDialog.title + progressDialog.settings.key;
            File temporaryDir = new File(getFilesDir(), "SUSANIN_MAPS");
            // -2 is DialogInterface.BUTTON_NEGATIVE; its listener receives the shared pathList and
            // the temporary folder.
            progressDialog.dialog.setButton(-2, this.getString(android.R.string.cancel), new DownloadCancelListener(progressDialog, callback, pathList, temporaryDir));
            Log.d(progressDialog.logTag, "downloadShubertsFiles: ");

            Subscribable out;
            // If either folder is missing and cannot be created, the failure becomes an error
            // stream, so it reaches the same error consumer as a failed download.
            if (!temporaryDir.exists() && !temporaryDir.mkdirs() || !targetDir.exists() && !targetDir.mkdirs()) {
                out = Observable.error(new Exception(getString(R.string.error_can_not_create_dir)));
            } else {
                progressDialog.prepareDirectory(temporaryDir);
                DownloadSource mapObservable = progressDialog.download(
                        progressDialog.settings.endTime, temporaryDir, url, progressDialog.tag + ".map", true);
                DownloadSource ozfObservable = progressDialog.download(
                        progressDialog.settings.startTime, temporaryDir, urlOzf, progressDialog.tag + ".ozf2", true);
                // zip emits only after both downloads finish and hands them to the combiner that
                // holds pathList; the work runs on ServiceRegistry.registry and results arrive on
                // the main scheduler.
                out = Observable.zip(mapObservable, ozfObservable, new DataCallbackWrapper(6, pathList))
                        .subscribeOn(ServiceRegistry.registry)
                        .observeOn(MainScheduler.getMainScheduler());
            }

            // On success ItemCallback kind 5 leads to onItemCallback and openMapFile; failures go
            // to the second consumer.
            this.downloadSubscription = out
                    .subscribe(new ItemCallback(5, this),
                            new DataCallbackWrapper(5, this));
        }
    }

    public final void connectBilling(Runnable action) {
        if (null != billingClient) {
            // Once billingClient is set, later calls skip setup and run the action directly.
            action.run();
        } else {
            progressView.setVisibility(View.VISIBLE);

            if (purchaseListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            } else {
                com.android.billingclient.api.a client = purchaseListener != null ? new com.android.billingclient.api.a(this, this.purchaseListener) : new com.android.billingclient.api.a(this);
                // The client is stored before setup finishes, so calls made meanwhile take the
                // branch above.
                billingClient = client;
                client.P(new SetupListener() {
                    @Override
                    public final void onBillingSetupFinished(com.android.billingclient.api.c p1) {
                        // Response code 0 means setup succeeded.
                        if (p1.a == 0) {
                            Log.d(BaseMapDownloadActivity.this.tag, "onBillingSetupFinished: ");
                            // The action is passed along and runs only after a non-empty SKU list
                            // arrives.
                            downloadSubscription = BillingFlowHelper.querySkuDetails(
                                    billingClient, Arrays.asList(BaseMapDownloadActivity.this.getSkuIds()),
                                    new ErrorCallback(3, BaseMapDownloadActivity.this, action)
                            );
                        } else {
                            Log.d(BaseMapDownloadActivity.this.tag, "In-app Billing setup failed: " + p1);
                            // On failure the progress view is hidden and the unavailable message
                            // is shown; billingClient stays set.
                            progressView.setVisibility(View.GONE);
                            MessageDialogFragment.newInstance(R.string.service_cureently_unavaliable).z0(s(), null);
                        }
                    }

                    @Override
                    public final void onBillingServiceDisconnected() {
                    }
                });
            }
        }
    }

    public final void purchaseSku(List<File> pathList) {
        this.pendingFiles = pathList;
        SkuDetails skuDetails = null;
        if (null != skuDetailsList && !skuDetailsList.isEmpty())
        {
            for (com.android.billingclient.api.SkuDetails skuDetail : skuDetailsList) {
                // Takes the first entry whose productId equals getProductId(); a null or empty
                // list ends in the unavailable message.
                if (getProductId().equals(skuDetail.b.optString("productId"))) {
                    skuDetails = skuDetail;
                    break;
                }
            }
        }

        if (null != skuDetails) {
            // Stays visible until purchaseListener hides it.
            progressView.setVisibility(View.VISIBLE);
            BillingFlowHelper.launchPurchaseFlow(this, new PurchaseFlowCallback(0, this, pathList),
                    billingClient, skuDetails);
        } else {
            MessageDialogFragment.newInstance(R.string.service_cureently_unavaliable).z0(s(), null);
        }
    }

    public final void showRetryPurchaseDialog(List<File> pathList) {
        androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(this);
        builder.a.k = false;
        builder.e(R.string.error);
        builder.b(R.string.shubert_retry_purchase_dialog_message);
        // Both the retry and cancel listeners receive pathList.
        builder.d(R.string.retry, new RetryPurchaseListener(1, this, pathList));
        builder.c(android.R.string.cancel, new CancelPurchaseListener(1, this, pathList));
        builder.f();
    }

    public final void showDownloadError(String errorMessage) {
        androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(this);
        String title = getString(R.string.download_error);
        AlertController.b params = builder.a;
        params.d = title;
        params.f = errorMessage;
        String retryText = getString(R.string.retry);
        RetryDownloadListener retryListener = new RetryDownloadListener(5, this);
        AlertController.b retryParams = builder.a;
        retryParams.g = retryText;
        retryParams.h = retryListener;
        builder.c(android.R.string.cancel, new CancelDownloadListener(4, this));
        builder.a.k = false;
        builder.f();
    }

    public void openMapFile(List<File> mapFile) {
        // Uses the second file when the list has more than one, otherwise the first; an empty list
        // throws.
        TrackExportConfig config = MapLayerUtils.buildLayerInfo(mapFile.size() > 1 ? mapFile.get(1) : mapFile.get(0));
        config.isEnabled = sfFlag;
        LayerFactory map = mapClient;
        TileLayer tileLayer = new TileLayer();
        tileLayer.setTileProvider(MapLayerUtils.createLayerView(this, config));
        // The handle is kept so that cancelMapDownload can remove the overlay later.
        disposable = map.addTileOverlay(tileLayer);
    }

    public void cancelMapDownload() {
        if (disposable != null) {
            disposable.remove();
            // Clearing the handle makes repeated calls no-ops.
            disposable = null;
        }
    }

    public final void requestStoragePermission() {
        if (StorageUtils.hasStoragePermission(this)) {
            // ControllerRunnable kind 1 runs only after the network check.
            GeoUtils.runWithNetworkCheck(this, new ControllerRunnable(this, 1));
        } else {
            // Asks for read access on API 30 and above and write access below that; code 1000
            // routes the result to downloadMapFiles.
            ShareHelper.requestPermissions(1000, this, new String[]{(Build.VERSION.SDK_INT >= 30) ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    /** The product details arrived (ErrorCallback kind 3): kept for purchaseSku, then the action runs. */
    @Override
    public void onProductDetails(com.android.billingclient.api.c result, List list, Runnable then) {
        // The list is stored before the hop to the UI thread, including when it is null.
        skuDetailsList = list;
        runOnUiThread(() -> {
            progressView.setVisibility(View.GONE);
            // A null or empty list skips the action entirely.
            if (list == null || list.isEmpty()) MessageDialog.newInstance(R.string.service_cureently_unavaliable).show(s(), null);
            else if (then != null) then.run();
        });
    }

    /** ItemCallback kind 5: the sheet's files arrived: the preview layer shows (the loaders then offer the purchase). */
    @Override
    public void onItemCallback(int kind, Object files, Object unused) {
        progressView.setVisibility(View.GONE);
        // Unchecked cast: the files object must be a List<File>.
        openMapFile((List<File>) files);
    }

    @Override
    public void onLoadError(Throwable error) {
        progressView.setVisibility(View.GONE);
        // A null error gives an empty message, and a null getMessage() becomes "null" through
        // String.valueOf.
        showDownloadError(error == null ? "" : String.valueOf(error.getMessage()));
    }

    @Override
    public void onPurchaseNotStarted(List<File> files) {
        // Posted to the UI thread because it touches views and shows a dialog.
        runOnUiThread(() -> {
            progressView.setVisibility(View.GONE);
            showRetryPurchaseDialog(files);
        });
    }

    // The glue classes' names for the same steps: resetViews/cancelLoading/controller.refresh() drop the
    // preview (cancelMapDownload); downloadState and requestCode (3112) are read as markers.
    public static final int downloadState = DEFAULT_STATE, requestCode = 3112, REQUEST_CODE = requestCode, DEFAULT_CODE = DEFAULT_STATE;
    /**
     * Alias for this activity, used by code that reaches it through a controller field.
     */
    public final BaseMapDownloadActivity controller = this;

    public final void resetViews() {
        cancelMapDownload();
    }

    public final void cancelLoading() {
        cancelMapDownload();
    }

    public final void refresh() {
        cancelMapDownload();
    }

    /**
     * Every id returned here is queried when billing setup succeeds.
     */
    public abstract String[] getSkuIds();
    public abstract String getProductId();

}
