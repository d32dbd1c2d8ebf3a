/*
 * Lists the map areas for the file named in the "bf" extra and charges for the chosen one by a
 * tier based on how much it downloads. onMapReady runs MapInfoTask on ServiceRegistry.registry and
 * hands its result to TaskAction and MultiTaskHandler on the main scheduler. In modes 1 and 2, a
 * marker tap selects an area and fills mapInfo, bounds and mapIndex. openMapFile then sums the
 * file sizes into mapFilesSize, which getProductId maps to a SKU. Because of this, getProductId
 * and the purchase log in copyFiles are only meaningful after openMapFile has run.
 */
package com.pellafen.susanin.offline_maps.load_maps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.MainScheduler;
import unnamed.HostActivity;
import unnamed.TitleResult;
import unnamed.BoundsZoomTask;
import unnamed.FileListClickListener;
import unnamed.TaskAction;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.ShowcaseDialog;
import unnamed.MultiTaskHandler;
import unnamed.LatLngQuad;
import unnamed.SingleTask;
import unnamed.ParcelWriter;
import unnamed.MapInfoTask;
import unnamed.ClickDispatcher4;
import unnamed.BaseMapDownloadActivity;
import unnamed.ServiceRegistry;
import unnamed.FileCleaner;
import unnamed.LayerFactory;

public class BuyForMapSizeActivity extends BaseMapDownloadActivity implements LayerFactory.OnMarkerClickListener {
    /**
     * Looked up by marker id in onMarkerClick; a tap on a marker with no entry here is ignored.
     */
    public final HashMap<String, LatLngQuad> markerMaps = new HashMap<>();
    /**
     * The order of this list sets the 1-based mapIndex reported in the purchase log.
     */
    public ArrayList<LatLngQuad> mapEntries;
    public String fileName;
    /**
     * Holds 0 when the selected quad is not in mapEntries, because indexOf returns -1.
     */
    public int mapIndex;
    /**
     * Total size in KiB, rounded down per file rather than on the total.
     */
    public long mapFilesSize;

    /**
     * Mode 1 hides both buttons, and mode 2 wires both of them. Any other value, such as the 3
     * used by openMapFile, rewires only cancel and leaves the ok listener for the caller to set.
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
                okButton.setOnClickListener(new ClickDispatcher(7, this));
                cancelButton.setOnClickListener(new ClickDispatcher4(4, this));
                break;
            }
            default: {
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                descriptionView.setText(R.string.load_map_buy_this_map);
                cancelButton.setOnClickListener(new ClickDispatcher2(5, this));
                break;
            }
        }
    }

    @Override
    public final void onMapReady(LayerFactory googleMap) {
        super.onMapReady(googleMap);
        mapClient.setOnMarkerClickListener(this);

        // Also reused by copyFiles as the name in the purchase log.
        fileName = getIntent().getStringExtra("bf");

        MapInfoTask task = new MapInfoTask(this, fileName);
        // The stored subscription is assigned to downloadSubscription. The task runs off the main
        // thread, and its callbacks run on the main scheduler so they can touch views.
        downloadSubscription = new SingleTask<>(task)
                .subscribeOn(ServiceRegistry.registry)
                .observeOn(MainScheduler.getMainScheduler())
                .subscribe(
                        new TaskAction(3, this, googleMap),
                        new MultiTaskHandler(4, this)
                );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setVisibility(View.GONE);
        tabsTitleView.setVisibility(View.GONE);
    }

    @Override
    public final boolean onMarkerClick(TitleResult marker) {
        // Mode 3 ignores taps, so the selection cannot change once the buy step is showing.
        if (mode == 1 || mode == 2) {

            final int padding = (int) getResources().getDimension(R.dimen.activity_vertical_margin);

            LatLngQuad latLngQuad = markerMaps.get(marker.getId());
            if (latLngQuad != null) {

                // All four corners are included, so the zoom fits the whole quad whatever its
                // orientation.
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
                handler.postDelayed(new BoundsZoomTask(this, builder, padding, 0), 100);

                mapInfo = new ShowcaseDialog.Settings(latLngQuad.label, latLngQuad.subtitle);
                mapInfo.startTime = latLngQuad.startTime;
                bounds = FileCleaner.boundsOf(Arrays.asList(latLngQuad.getCorners()));
                // For example, a quad at list index 4 gives mapIndex 5.
                mapIndex = mapEntries.indexOf(latLngQuad) + 1;
            }
        }
        return true;
    }

    @Override
    public final void openMapFile(List<File> fileList) {
        // Reset before summing, so a repeated call does not add to the previous total.
        mapFilesSize = 0;
        for (File f : fileList) {
            // Example: files of 1,048,576 and 2,000 bytes add 1024 + 1 = 1025.
            mapFilesSize += f.length() / 1024;
        }

        Log.d(tag, "collectFileSize: mapFilesSize " + mapFilesSize);

        // Must come before the ok listener is set, because the default branch of setMode leaves ok
        // untouched.
        setMode(3);

        okButton.setOnClickListener(new FileListClickListener(this, fileList));

        super.openMapFile(fileList);
    }

    @Override
    public final void copyFiles(List<File> fileList) {
        super.copyFiles(fileList);

        // The SKU here depends on the mapFilesSize computed in openMapFile.
        ParcelWriter.logMapPurchase(this, mapIndex, fileName, getProductId());
    }

    @Override
    public final String[] getSkuIds() {
        // Lists every SKU that getProductId can return.
        return new String[]{
                "map.small",
                "map.gs.small",
                "map.medium",
                "map.gs.medium",
                "map.large",
                "map.gs.large",
                "map.x_large",
        };
    }

    @Override
    public final String getProductId() {
        // Each bound is exclusive, so exactly 10,000 KiB falls in "map.gs.small" and 12,000 KiB
        // does too. Anything at or above 300,000 KiB maps to "map.x_large".
        if (mapFilesSize < 10_000) {
            return "map.small";
        } else if (mapFilesSize < 15_000) {
            return "map.gs.small";
        } else if (mapFilesSize < 40_000) {
            return "map.medium";
        } else if (mapFilesSize < 70_000) {
            return "map.gs.medium";
        } else if (mapFilesSize < 100_000) {
            return "map.large";
        } else if (mapFilesSize < 300_000) {
            return "map.gs.large";
        } else {
            return "map.x_large";
        }
    }

    /**
     * Puts "bf" on the intent, which onMapReady reads, and starts the activity with request code
     * 3112.
     */
    public static void start(HostActivity activity, String tootName, String bfDir) {
        final Intent intent = new Intent(activity, BuyForMapSizeActivity.class)
                .putExtra("toot", tootName)
                .putExtra("bf", bfDir);
        activity.startActivityForResult(intent, 3112);
    }
}
