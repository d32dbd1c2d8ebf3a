/*
 * Draws the areas read from "dnipro1_bounds.txt" as red outlines, each with a numbered marker, and
 * lets a tap zoom to and select one area. markerMaps links marker ids to quads in file order, so
 * zoomToMap can derive the 1-based markerIndex that copyFiles logs. With the "IS_DEMO" extra, the
 * 20th area gets a larger "free demo" label and is selected during addMarkers. The first later tap
 * turns that label back into "20". In demo mode, openMapFile copies the files straight away and
 * skips the buy step. The product is fixed to "map.small" whichever area is chosen.
 */
package com.pellafen.susanin.offline_maps.load_maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CameraUpdates;
import unnamed.TitleResult;
import unnamed.MarkerOptions;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.PolylineOptions;
import unnamed.CameraMoveTask;
import unnamed.ItemClickListener;
import unnamed.ShowcaseDialog;
import unnamed.LatLngQuad;
import unnamed.ParcelWriter;
import unnamed.ClickDispatcher4;
import unnamed.FileCleaner;
import unnamed.LayerFactory;

/**
 * The Dnipro 1 map loader.
 */

public class Dnipro1LoaderActivity extends RKKA1941LoaderActivity {
    /**
     * Insertion order follows the file, including the demo marker, so the position of a value here
     * matches its marker number minus one.
     */
    public LinkedHashMap<String, LatLngQuad> markerMaps = new LinkedHashMap<>();

    /**
     * Read by addMarkers and openMapFile; clearDemoMarker sets it to false so the label reset runs
     * at most once.
     */
    public boolean isDemo;
    /**
     * Non-null only while the larger demo label is showing.
     */
    public TitleResult demoMarker;

    /**
     * Holds 0 until zoomToMap has run.
     */
    public int markerIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate: ");
        this.setTitle(R.string.load_dnipro1_title);
        isDemo = getIntent().getBooleanExtra("IS_DEMO", false);
    }

    @Override
    public final boolean onMarkerClick(TitleResult marker) {
        Log.d(tag, "onMarkerClick: ");
        // Runs before the zoom, so any tap, including one on the demo marker itself, restores the
        // ordinary label.
        clearDemoMarker();

        zoomToMap(marker);

        return true;
    }

    /**
     * Redraws the demo marker with the same 10 sp numbered icon addMarkers gives other areas. The
     * fixed 20 must match the pos == 20 check in addMarkers.
     */
    public final void clearDemoMarker() {
        if (isDemo) {
            isDemo = false;
            if (demoMarker != null) {
                View customMarkerView = View.inflate(this, R.layout.custom_marker, null);
                TextView markerTextView = customMarkerView.findViewById(R.id.tv_marker);
                markerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                markerTextView.setText(String.valueOf(20));

                demoMarker.setIcon(CameraUpdates.fromBitmap(FileCleaner.bitmapFromView(this, customMarkerView)));
                demoMarker = null;
            }
        }
    }

    /**
     * Expects a marker created by addMarkers, because the looked-up quad is used without a null
     * check.
     */
    public final void zoomToMap(TitleResult marker) {
        final int padding = (int) getResources().getDimension(R.dimen.activity_vertical_margin);

        LatLngQuad latLngQuad = markerMaps.get(marker.getId());

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLngQuad.firstCorner);
        builder.include(latLngQuad.secondCorner);
        builder.include(latLngQuad.thirdCorner);
        builder.include(latLngQuad.fourthCorner);
        if (handler == null) {
            handler = new Handler();
        }
        // The handler is created on first use, and the camera move runs 100 ms later.
        handler.postDelayed(new CameraMoveTask(this, builder, padding), 100);
        mapInfo = new ShowcaseDialog.Settings(latLngQuad.label, latLngQuad.subtitle);

        bounds = RKKA1941LoaderActivity.boundsOf(Arrays.asList(latLngQuad.getCorners()));

        // Step 2 shows ok and cancel for the selected area.
        setStep(2);

        // Copies the values in file order on each call; for the demo area this gives index 19 + 1
        // = 20.
        markerIndex = new ArrayList<>(markerMaps.values()).indexOf(latLngQuad) + 1;
    }

    @Override
    public final void addMarkers() {
        Log.d(tag, "drawMapsAreas: ");
        // This local variable shadows the bounds field that zoomToMap sets.
        ArrayList<LatLngQuad> bounds = null;

        try {
            // On a read failure the method returns with no outlines or markers drawn.
            bounds = FileCleaner.readBounds(this, "dnipro1_bounds.txt", false);

        } catch (IOException e) {
            return;
        }

        int pos = 0;

        // One view is reused for every marker, and its text is changed before each bitmap
        // snapshot. Each icon therefore captures the text current at that moment.
        View customMarkerView = View.inflate(this, R.layout.custom_marker, null);
        TextView markerTextView = customMarkerView.findViewById(R.id.tv_marker);
        markerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        for (LatLngQuad latLngQuad : bounds) {
            pos++;

            LayerFactory layer = mapClient;
            PolylineOptions options = new PolylineOptions();
            options.width = 7.0F;
            options.color = Color.RED;
            options.addPoints(latLngQuad.getCorners());
            layer.addPolyline(options);

            // free demo marker
            if (pos == 20 && isDemo) {
                // With fewer than 20 areas, no demo marker appears at all.
                markerTextView.setText(R.string.shubert_free_demo);
                markerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                LayerFactory googleMap = this.mapClient;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(FileCleaner.centerOf(Arrays.asList(latLngQuad.getCorners())));
                markerOptions.icon = CameraUpdates.fromBitmap(FileCleaner.bitmapFromView(this, customMarkerView));
                markerOptions.anchorU = 0.5F;
                markerOptions.anchorV = 0.5F;
                demoMarker = googleMap.addMarker(markerOptions);
                markerMaps.put(demoMarker.getId(), latLngQuad);

                // Selects the demo area without a tap, and isDemo stays true until the first real
                // tap.
                zoomToMap(demoMarker);

                // Restores the normal size so markers from 21 onward are not drawn at 15 sp.
                markerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                markerTextView.setText(String.valueOf(pos));

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(FileCleaner.centerOf(Arrays.asList(latLngQuad.getCorners())));
                markerOptions.icon = CameraUpdates.fromBitmap(FileCleaner.bitmapFromView(this, customMarkerView));
                markerOptions.anchorU = 0.5F;
                markerOptions.anchorV = 0.5F;
                // Every area other than the demo gets a marker numbered pos.
                markerMaps.put(this.mapClient.addMarker(markerOptions).getId(), latLngQuad);
            }
        }
    }

    @Override
    public final List<LatLng> getAllCorners() {
        return Arrays.asList(
                new LatLng(51.332380, 30.129170),
                new LatLng(46.332974, 35.372166)
        );
    }

    @Override
    public final String getProductId() {
        return "map.small";
    }

    @Override
    public final void copyFiles(List<File> fileList) {
        super.copyFiles(fileList);

        // Logs the position of the last area passed to zoomToMap.
        ParcelWriter.logMapPurchase(this, markerIndex, "dnipro1_bounds.txt", getProductId());
    }

    @Override
    public final void openMapFile(List<File> fileList) {
        // In demo mode the files are copied at once. Otherwise step 3 shows the buy text and ok is
        // wired to ItemClickListener.
        super.openMapFile(fileList);

        if (isDemo) {
            copyFiles(fileList);
        } else {
            setStep(3);

            okButton.setOnClickListener(new ItemClickListener(0, this, fileList));
        }
    }

    @Override
    public final void setStep(int mode) {
        switch (mode) {
            case 1: {
                okButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                descriptionView.setText(getString(R.string.load_dnipro1_text_info_1));
                break;
            }
            case 2: {
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                descriptionView.setText(getString(R.string.load_dnipro1_text_info_2));
                okButton.setOnClickListener(new ClickDispatcher(8, this));
                cancelButton.setOnClickListener(new ClickDispatcher4(5, this));
                break;
            }
            default: {
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                descriptionView.setText(getString(R.string.load_map_buy_this_map));
                cancelButton.setOnClickListener(new ClickDispatcher2(6, this));
                break;
            }
        }
    }
}
