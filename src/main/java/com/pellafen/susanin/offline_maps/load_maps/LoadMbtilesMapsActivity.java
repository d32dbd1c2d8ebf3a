/*
 * Shows downloadable map areas, lets the user pick one and downloads it as a .mbtiles file. The
 * areas come either from the "arc" extra through TaskRunnable2 or from MapInfoTask for the "bf"
 * extra. showMaps then outlines and numbers them and fits the camera to all of them. A marker tap
 * in modes 1 and 2 fills mapInfo and bounds, which downloadMapFiles uses to name and fetch the
 * file into "SUSANIN_MAPS". When sfFlag is set, hasMapFile checks a backup copy instead of the
 * base logic, and copyFiles runs CopyFilesTask behind a progress dialog. The SKU comes from the
 * "s" extra, and each stage logs an event built from mapName.
 */
package com.pellafen.susanin.offline_maps.load_maps;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.MainScheduler;
import unnamed.ResultConsumer;
import unnamed.HostActivity;
import unnamed.Callback2;
import unnamed.CopyFilesTask;
import unnamed.CameraUpdates;
import unnamed.ObservableSubscribeOn;
import unnamed.GeoUtils;
import unnamed.DialogUtils;
import unnamed.TitleResult;
import unnamed.FileDownloader;
import unnamed.MarkerOptions;
import unnamed.FileListClickListener2;
import unnamed.ActionClickListener;
import unnamed.CancelClickListener;
import unnamed.ClickDispatcher3;
import unnamed.SearchCloseListener;
import unnamed.PolylineOptions;
import unnamed.ItemSelectionListener;
import unnamed.ShowcaseDialog;
import unnamed.StorageUtils;
import unnamed.MultiTaskHandler;
import unnamed.LatLngQuad;
import unnamed.BaseObservable;
import unnamed.SingleTask;
import unnamed.Scheduler2;
import unnamed.TaskRunnable2;
import unnamed.ParcelWriter;
import unnamed.MapInfoTask;
import unnamed.Observable2;
import unnamed.ServiceRegistry;
import unnamed.FileCleaner;
import unnamed.ConsumerSingleObserver;
import unnamed.SuccessCallback;
import unnamed.ErrorCallback;
import unnamed.TileUpdateTask;
import unnamed.ObservableObserveOn;
import unnamed.LayerFactory;
import unnamed.BackupImporter;
import unnamed.BaseMapDownloadActivity;

/**
 * The loader of .mbtiles maps.
 */

public class LoadMbtilesMapsActivity extends BaseMapDownloadActivity implements LayerFactory.OnMarkerClickListener {

    /**
     * Filled by showMaps and read by onMarkerClick; no position is derived from it, so its order
     * does not matter.
     */
    public final HashMap<String, LatLngQuad> markerMaps = new HashMap<>();
    public ArrayList<LatLngQuad> mapEntries;
    /**
     * The "bf" value without ".txt", used in event names and as the backup folder name in
     * hasMapFile.
     */
    public String mapName;
    /** The areas descriptor ("arc") download: reuse a copy already fetched, and its running subscription. */
    public boolean useCache = true;
    public Callback2 subscription;

    @Override
    public final void copyFiles(List<File> fileList) {
        if (sfFlag) {
            // The dialog cannot be cancelled, and both the success and error handlers receive it.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.copy_files_progress_dialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

            CopyFilesTask copyFilesTask = new CopyFilesTask(0, this, fileList);
            // The copy runs on ServiceRegistry.registry, and results come back on the main
            // scheduler.
            ObservableSubscribeOn subscribeOnSource = new Observable2<>(copyFilesTask).subscribeOn(ServiceRegistry.registry);
            Scheduler2 mainScheduler = MainScheduler.getMainScheduler();
            BaseObservable observeOnSource = new ObservableObserveOn<>(subscribeOnSource, mainScheduler);
            BackupImporter onSuccess = new BackupImporter(3, this, progressDialog);
            SearchCloseListener onError = new SearchCloseListener(4, this, progressDialog);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            observeOnSource.subscribe(observer);
            // Keeping the observer in downloadSubscription makes this copy the current
            // subscription.
            downloadSubscription = observer;
        } else {
            super.copyFiles(fileList);
        }

        // Logged in both branches as soon as copying starts, not when it finishes.
        ParcelWriter.logEvent(this, "load_map_" + mapName + "_buy_");
    }

    @Override
    public final void onMapReady(LayerFactory googleMap) {
        super.onMapReady(googleMap);
        mapClient.setOnMarkerClickListener(this);

        final String bfDir = getIntent().getStringExtra("bf");
        final String bfPreview = getIntent().getStringExtra("arc");

        // When "arc" is present it takes precedence, and MapInfoTask is not run.
        if (bfPreview != null) {
            GeoUtils.runWithNetworkCheck(this, new TaskRunnable2(2, this, bfPreview));
        } else {
            MapInfoTask task = new MapInfoTask(this, bfDir);
            downloadSubscription = new SingleTask<>(task)
                    .subscribeOn(ServiceRegistry.registry)
                    .observeOn(MainScheduler.getMainScheduler())
                    .subscribe(
                            new SuccessCallback(this, 0),
                            new ErrorCallback(this, 0)
                    );
        }
        // The "bf" extra is needed on both paths because it is dereferenced here. For example,
        // "region.txt" becomes "region", and every ".txt" in the value is removed.
        mapName = bfDir.replace(".txt", "");

        ParcelWriter.logEvent(this, "load_map_" + mapName + "_click");
    }

    public static void showMaps(LoadMbtilesMapsActivity activity, ArrayList result) {
        // Hides the progress view, clears the map, then draws a red outline and a numbered marker
        // for each entry from 1 upward. The single marker view is re-rendered for each icon.
        activity.progressView.setVisibility(View.GONE);

        activity.mapEntries = result;
        activity.mapClient.clear();
        final LayerFactory googleMap = activity.mapClient;

        View customMarkerView = View.inflate(activity, R.layout.custom_marker, null);
        TextView markerTextView = customMarkerView.findViewById(R.id.tv_marker);
        markerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        int pos = 0;
        for (LatLngQuad latLngQuad : activity.mapEntries) {

            pos++;

            LayerFactory layer = googleMap;
            PolylineOptions options = new PolylineOptions();
            options.width = 7.0F;
            options.color = Color.RED;
            options.addPoints(latLngQuad.getCorners());
            layer.addPolyline(options);

            markerTextView.setText(String.valueOf(pos));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(FileCleaner.centerOf(Arrays.asList(latLngQuad.getCorners())));
            markerOptions.icon = CameraUpdates.fromBitmap(FileCleaner.bitmapFromView(activity, customMarkerView));
            markerOptions.anchorU = 0.5F;
            markerOptions.anchorV = 0.5F;
            activity.markerMaps.put(googleMap.addMarker(markerOptions).getId(), latLngQuad);
        }


        // Only corners 0 and 2 of each quad are included, taken as opposite corners. build()
        // throws IllegalStateException if no point was included, so the list must not be empty.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLngQuad mapEntries : activity.mapEntries) {
            LatLng[] arr = mapEntries.getCorners();
            boundsBuilder.include(arr[0]);
            boundsBuilder.include(arr[2]);
        }

        // Uses a different margin from the 100 ms zoom in onMarkerClick.
        final int padding = (int) activity.getResources().getDimension(R.dimen.text_top_bottom_margin);
        googleMap.moveCamera(CameraUpdates.newLatLngBounds(boundsBuilder.build(), padding));

    }

    @Override
    public final boolean hasMapFile(String mapName) {

        // When sfFlag is set and backup/<this.mapName>/<mapName>.mbtiles exists, a confirm dialog
        // offers that file through ResultConsumer. Returning true then makes downloadMapFiles skip
        // the download.
        if (sfFlag) {
            final File backupFolder = new File(StorageUtils.getBackupDir(this), this.mapName);
            final File mapFile = new File(backupFolder, mapName + ".mbtiles");
            if (backupFolder.exists() && mapFile.exists()) {
                DialogUtils.showConfirmDialog(this, R.string.dialog_message_map_already_bought,
                        new ResultConsumer(0, this, mapFile),
                        android.R.string.ok,
                        android.R.string.cancel);
                return true;
            } else {
                return false;
            }
        } else {
            return super.hasMapFile(mapName);
        }
    }

    @Override
    public final void downloadMapFiles() {
        String mapName = mapInfo.label;

        // Falls back to the last path segment of mapInfo.value with a trailing ".mbtiles" removed;
        // for example, "a/b/north.mbtiles" gives "north".
        if (mapName == null) {
            String[] arr = mapInfo.value.split("/");
            mapName = arr[arr.length - 1].replaceAll("\\.mbtiles$", "");
        }

        // If the map is already present, nothing more happens here.
        if (!hasMapFile(mapName)) {
            // The target directory must already exist or be created, and the temp map directory
            // must exist too, before a download starts.
            final File targetDir = new File(this.getFilesDir(), "SUSANIN_MAPS");
            if (targetDir.exists() || targetDir.mkdirs()) {
                final File tempMapDir = StorageUtils.getTempMapDir(this, true);
                if (tempMapDir.exists()) {
                    // mapInfo.value is appended to the base chosen by sfFlag, so it is treated as
                    // a relative path.
                    String urlForMap = sfFlag ? "https://maps-bucket.example/" : baseUrl;
                    // The file is saved as <mapName>.mbtiles in targetDir, with MultiTaskHandler
                    // and ItemSelectionListener called on the main scheduler.
                    downloadSubscription = new FileDownloader(this)
                            .download(urlForMap + mapInfo.value, mapName + ".mbtiles", targetDir)
                            .subscribeOn(ServiceRegistry.registry)
                            .observeOn(MainScheduler.getMainScheduler())
                            .subscribe(
                                    new MultiTaskHandler(5, this),
                                    new ItemSelectionListener(2, this)
                            );
                    ParcelWriter.logEvent(this, "load_map_" + this.mapName + "_load_");
                    // Returning here skips the error message below, which is reached only when a
                    // directory check fails.
                    return;
                }
            }
            DialogUtils.showMessage(this, this.getString(R.string.error_can_not_create_dir));
        }
    }

    public static void start(HostActivity activity, String tootName, String key, String sku, boolean freeMaps,
                             String bfPreview) {
        final Intent intent = new Intent(activity, LoadMbtilesMapsActivity.class)
                .putExtra("toot", tootName)
                .putExtra("bf", key)
                .putExtra("s", sku)
                .putExtra("sf", freeMaps)
                .putExtra("arc", bfPreview);
        // Uses the same request code, 3112, as BuyForMapSizeActivity.
        activity.startActivityForResult(intent, 3112);
    }

    @Override
    public final String[] getSkuIds() {
        // A single SKU, always the same value getProductId returns.
        return new String[]{
                getProductId()
        };
    }

    @Override
    public final String getProductId() {
        String skuFromIntent = getIntent().getStringExtra("s");
        // Defaults to "map.gs.large" when no "s" extra was given.
        return skuFromIntent == null ? "map.gs.large" : skuFromIntent;
    }

    @Override
    public final void openMapFile(List<File> fileList) {
        // Must come before the ok listener is set, because the default branch of setMode leaves ok
        // untouched.
        setMode(3);

        okButton.setOnClickListener(new FileListClickListener2(1, this, fileList));

        super.openMapFile(fileList);
    }

    /**
     * Stores the mode that onMarkerClick checks. Mode 1 hides both buttons, mode 2 wires both, and
     * any other value rewires only cancel.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                okButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                descriptionView.setText(R.string.load_dnipro1_text_info_1);
                break;
            }
            case 2: {
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                descriptionView.setText(R.string.load_dnipro1_text_info_2);
                okButton.setOnClickListener(new ActionClickListener(5, this));
                cancelButton.setOnClickListener(new CancelClickListener(5, this));
                break;
            }
            default: {
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                descriptionView.setText(R.string.load_map_buy_this_map);
                cancelButton.setOnClickListener(new ClickDispatcher3(5, this));
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setVisibility(View.GONE);
        tabsTitleView.setVisibility(View.GONE);
    }

    @Override
    public final boolean onMarkerClick(TitleResult marker) {
        // Mode 3 ignores taps, so the selection stays fixed during the buy step.
        if (mode == 1 || mode == 2) {

            final int padding = (int) getResources().getDimension(R.dimen.activity_vertical_margin);

            LatLngQuad latLngQuad = markerMaps.get(marker.getId());
            if (latLngQuad != null) {

                // All four corners are included, so the zoom fits the whole quad.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(latLngQuad.firstCorner);
                builder.include(latLngQuad.secondCorner);
                builder.include(latLngQuad.thirdCorner);
                builder.include(latLngQuad.fourthCorner);

                setMode(2);
                if (handler == null) {
                    handler = new Handler();
                }
                // The handler is created on first use, and the zoom runs 100 ms after the mode
                // change.
                handler.postDelayed(new TileUpdateTask(this, builder, padding, 0), 100);

                mapInfo = new ShowcaseDialog.Settings(latLngQuad.label, latLngQuad.subtitle);
                // Overwrites the label just passed to the constructor with the quad's title.
                // downloadMapFiles uses it as the file name and falls back to mapInfo.value when
                // it is null.
                mapInfo.label = latLngQuad.title;
                mapInfo.startTime = latLngQuad.startTime;
                bounds = FileCleaner.boundsOf(Arrays.asList(latLngQuad.getCorners()));
            }
        }
        return true;
    }
}
