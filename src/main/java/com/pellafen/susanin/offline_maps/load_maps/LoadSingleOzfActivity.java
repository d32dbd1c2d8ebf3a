/*
 * Runs a download screen for a single map sheet passed in by launch. onMapReady rebuilds the
 * sheet's corners from the "a" array, outlines the sheet in red, zooms to it after 100 ms and
 * records its info and bounds. onCreate hides the tab strip, shows both buttons and sets the
 * description text. copyFiles writes 0 as the sheet number and uses the toolbar title as the name.
 */
package com.pellafen.susanin.offline_maps.load_maps;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseMapDownloadActivity;
import unnamed.BoundsCameraTask;
import unnamed.ClickDispatcher2;
import unnamed.ClickHandler2;
import unnamed.DemoClickListener;
import unnamed.FileCleaner;
import unnamed.HostActivity;
import unnamed.LatLngQuad;
import unnamed.LayerFactory;
import unnamed.OutlineOptions;
import unnamed.ParcelWriter;
import unnamed.ShowcaseDialog;

public class LoadSingleOzfActivity extends BaseMapDownloadActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onMapReady(LayerFactory map) {
        super.onMapReady(map);
        LatLngQuad mapInfo = (LatLngQuad) getIntent().getSerializableExtra("m");
        double[] getDoubleList = getIntent().getDoubleArrayExtra("a");

        // At least eight doubles are needed, read as latitude/longitude pairs in the order
        // north-west, north-east, south-east, south-west, so a[0] and a[1] form the north-west
        // corner; if the array is shorter or an extra is missing, nothing is drawn and mapInfo and
        // bounds stay unset.
        if (mapInfo != null && getDoubleList != null && getDoubleList.length > 7) {
            // These corners overwrite any corners carried in the serialized "m" object.
            mapInfo.northWest = new LatLng(getDoubleList[0], getDoubleList[1]);
            mapInfo.northEast = new LatLng(getDoubleList[2], getDoubleList[3]);
            mapInfo.southEast = new LatLng(getDoubleList[4], getDoubleList[5]);
            mapInfo.southWest = new LatLng(getDoubleList[6], getDoubleList[7]);

            OutlineOptions polylineOptions = new OutlineOptions();
            polylineOptions.width = 7.0f;
            polylineOptions.color = Color.RED;
            polylineOptions.addPoints(mapInfo.getCorners());
            mapClient.addPolyline(polylineOptions);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(mapInfo.northWest);
            builder.include(mapInfo.northEast);
            builder.include(mapInfo.southEast);
            builder.include(mapInfo.southWest);

            if (handler == null) {
                handler = new Handler();
            }
            int padding = (int) getResources().getDimension(R.dimen.activity_vertical_margin);
            handler.postDelayed(new BoundsCameraTask(this, builder, padding), 100);

            // this.mapInfo is the inherited field, which is separate from the local sheet of the
            // same name.
            this.mapInfo = new ShowcaseDialog.Settings(mapInfo.label, mapInfo.subtitle);
            bounds = FileCleaner.toBounds(Arrays.asList(mapInfo.getCorners()));
        }
    }

    /**
     * "i" is always put as null, so onCreate falls back to its built-in instruction text.
     */
    public static void launch(HostActivity activity, String toolbarTitle, LatLngQuad mapInfo, double[] corners, String productId) {
        activity.startActivityForResult(new Intent(activity, LoadSingleOzfActivity.class)
                .putExtra("toot", toolbarTitle)
                .putExtra("m", mapInfo)
                .putExtra("a", corners)
                .putExtra("i", (String) null)
                .putExtra("s", productId), 3112);
    }

    @Override
    public String[] getSkuIds() {
        // Only the one product from "s" is offered.
        return new String[]{getProductId()};
    }

    @Override
    public String getProductId() {
        return getIntent().getStringExtra("s");
    }

    @Override
    public void copyFiles(List<File> files) {
        super.copyFiles(files);
        // DEFAULT_VALUE, which is 0, stands in the position of the sheet number that the
        // multi-sheet screen passes.
        ParcelWriter.write(this, DEFAULT_VALUE, getIntent().getStringExtra("toot"), getProductId());
    }

    @Override
    public void openMapFile(List<File> files) {
        // The text and the okButton listener are set before the base call runs.
        descriptionView.setText(R.string.load_map_buy_this_map);
        okButton.setOnClickListener(new ClickHandler2(2, this, files));
        super.openMapFile(files);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setVisibility(View.GONE);
        tabsTitleView.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new ClickDispatcher2(7, this));
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new DemoClickListener(3, this));

        String info = getIntent().getStringExtra("i");

        // The fallback text appends the platform's OK label in quotes and upper case, so in
        // English it ends with "OK" inside quotation marks.
        if (info == null) {
            info = getString(R.string.info_load_single_map) + " \"" + getString(android.R.string.ok).toUpperCase() + "\"";
        }

        descriptionView.setText(info);
    }
}
