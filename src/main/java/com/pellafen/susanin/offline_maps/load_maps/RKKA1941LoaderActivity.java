/*
 * Runs a download screen for a fixed pair of rectangular regions. addMarkers draws both regions as
 * closed red outlines with markers labelled 1 and 2, and onMapReady zooms to cover all eight
 * corners. A marker click in mode 1 picks one region's files and bounds, sets selectedMap and asks
 * for storage permission; copyFiles then writes that choice under a fixed name and a fixed product
 * id. setStep acts only on steps 1 and 3: onCreate starts at 1 and openMapFile moves to 3.
 */
package com.pellafen.susanin.offline_maps.load_maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseMapDownloadActivity;
import unnamed.CameraUpdates;
import unnamed.ClickDispatcher;
import unnamed.DownloadClickListener;
import unnamed.FileCleaner;
import unnamed.LayerFactory;
import unnamed.MarkerBuilder;
import unnamed.OutlineOptions;
import unnamed.ParcelWriter;
import unnamed.ShowcaseDialog;
import unnamed.TileUpdateTask;
import unnamed.TitleResult;

public class RKKA1941LoaderActivity extends BaseMapDownloadActivity implements LayerFactory.MarkerClickListener {

    /**
     * The corners run north-west, north-east, south-east, south-west, spanning latitude 43.858394
     * to 60.620781; boundsOf reads exactly these four entries.
     */
    public static final List<LatLng> NORTH_REGION_CORNERS = Arrays.asList(
            new LatLng(60.620781, 17.831288),
            new LatLng(60.620781, 42.001923),
            new LatLng(43.858394, 42.001923),
            new LatLng(43.858394, 17.831288));

    /**
     * This rectangle spans latitude 59.241971 to 71.99998, so it overlaps the other between 59.24
     * and 60.62.
     */
    public static final List<LatLng> SOUTH_REGION_CORNERS = Arrays.asList(
            new LatLng(71.99998, 17.831491),
            new LatLng(71.99998, 42.001399),
            new LatLng(59.241971, 42.001399),
            new LatLng(59.241971, 17.831491));

    /**
     * This is the id of the marker labelled 1; onMarkerClick treats any other marker id as the
     * second region.
     */
    public String centerMarkerId;
    /**
     * Stays 0 until a click in mode 1 sets it to 1 or 2, and copyFiles writes whatever value it
     * holds.
     */
    public int selectedMap;

    public void addMarkers() {
        OutlineOptions northPolylineOptions = new OutlineOptions();
        northPolylineOptions.width = 7.0f;
        northPolylineOptions.color = Color.RED;
        northPolylineOptions.addPoints(NORTH_REGION_CORNERS.toArray(new LatLng[0]));
        // Repeat the first corner to close the outline
        northPolylineOptions.points.add(NORTH_REGION_CORNERS.get(0));
        mapClient.addPolyline(northPolylineOptions);

        OutlineOptions southPolylineOptions = new OutlineOptions();
        southPolylineOptions.width = 7.0f;
        southPolylineOptions.color = Color.RED;
        southPolylineOptions.addPoints(SOUTH_REGION_CORNERS.toArray(new LatLng[0]));
        southPolylineOptions.points.add(SOUTH_REGION_CORNERS.get(0));
        mapClient.addPolyline(southPolylineOptions);

        // One view is relabelled from "1" to "2" between the two createBitmap calls.
        View view = View.inflate(this, R.layout.custom_marker, null);
        TextView label = (TextView) view.findViewById(R.id.tv_marker);
        label.setText("1");
        MarkerBuilder centerMarkerOptions = new MarkerBuilder();
        centerMarkerOptions.setPosition(FileCleaner.toPositions(NORTH_REGION_CORNERS));
        centerMarkerOptions.icon = CameraUpdates.iconFrom(FileCleaner.createBitmap(this, view));
        centerMarkerOptions.anchorU = 0.5f;
        centerMarkerOptions.anchorV = 0.5f;
        centerMarkerId = mapClient.addMarker(centerMarkerOptions).getId();
        label.setText("2");
        MarkerBuilder leftMarkerOptions = new MarkerBuilder();
        leftMarkerOptions.setPosition(FileCleaner.toPositions(SOUTH_REGION_CORNERS));
        leftMarkerOptions.icon = CameraUpdates.iconFrom(FileCleaner.createBitmap(this, view));
        leftMarkerOptions.anchorU = 0.5f;
        leftMarkerOptions.anchorV = 0.5f;
        // The id of the second marker is not kept, because clicks are told apart only by
        // centerMarkerId.
        mapClient.addMarker(leftMarkerOptions);
    }

    @Override
    public void onMapReady(LayerFactory map) {
        super.onMapReady(map);
        // The camera and markers are skipped once the activity is finishing.
        if (!isFinishing()) {
            List<LatLng> corners = getAllCorners();
            if (corners != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng corner : corners) {
                    builder.include(corner);
                }

                int padding = (int) getResources().getDimension(R.dimen.activity_vertical_margin);
                // A new Handler replaces any earlier one here, and TileUpdateTask zooms the map 50
                // ms later.
                handler = new Handler();
                handler.postDelayed(new TileUpdateTask(map, builder, padding, 1), 50);

                addMarkers();
                map.setMarkerClickListener(this);
            }
        }
    }

    @Override
    public boolean onMarkerClick(TitleResult title) {
        Log.d(tag, "onMapReady: OnMarkerClick " + centerMarkerId);
        // Clicks are acted on only in step 1, but true is returned in every case.
        if (mode == 1) {
            mapInfo = title.getId().equals(centerMarkerId)
                    ? new ShowcaseDialog.Settings("uobz3gy6ncnaluy/rkka-center-5km.ozf2", "35dw4gv5ngpfhtu/rkka-center-5km.map")
                    : new ShowcaseDialog.Settings("l6u7i8qlg44e9ao/rkka-sever-5km.ozf2", "zuz43nss26nak2a/rkka-sever-5km.map");
            bounds = boundsOf(title.getId().equals(centerMarkerId) ? NORTH_REGION_CORNERS : SOUTH_REGION_CORNERS);
            requestStoragePermission();
            selectedMap = title.getId().equals(centerMarkerId) ? 1 : 2;
        }
        return true;
    }

    /**
     * The list needs at least four entries; anything after the fourth is ignored, and a shorter
     * list throws IndexOutOfBoundsException.
     */
    public static LatLngBounds boundsOf(List<LatLng> coordinates) {
        return new LatLngBounds.Builder()
                .include(coordinates.get(0))
                .include(coordinates.get(1))
                .include(coordinates.get(2))
                .include(coordinates.get(3))
                .build();
    }

    @Override
    public String[] getSkuIds() {
        return new String[]{getProductId()};
    }

    @Override
    public String getProductId() {
        // There is one fixed product id, which getSkuIds wraps in a one-element array.
        return "map.large";
    }

    @Override
    public void copyFiles(List<File> files) {
        super.copyFiles(files);
        // Records which region was chosen (1 or 2) under a fixed name.
        ParcelWriter.write(this, selectedMap, "RKKA1941_5km", getProductId());
    }

    @Override
    public void openMapFile(List<File> files) {
        // Case 3 sets no okButton listener, so the DownloadClickListener is attached here, after
        // setStep and before the base call.
        setStep(3);
        okButton.setOnClickListener(new DownloadClickListener(2, this, files));
        super.openMapFile(files);
    }

    public List<LatLng> getAllCorners() {
        // Arrays.asList returns a fixed-size list, so the corners are copied into an ArrayList
        // before addAll; this gives eight corners.
        List<LatLng> allCorners = new ArrayList<>(NORTH_REGION_CORNERS);
        allCorners.addAll(SOUTH_REGION_CORNERS);
        return allCorners;
    }

    public final void setLoadState(int step) {
        setStep(step);
    }

    /**
     * Any step other than 1 or 3 only updates mode and leaves the views as they are.
     */
    public void setStep(int step) {
        mode = step;
        switch (step) {
            case 3:
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                descriptionView.setText(R.string.load_map_buy_this_map);
                cancelButton.setOnClickListener(new ClickDispatcher(10, this));
                break;
            case 1:
                okButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                descriptionView.setText(R.string.info_text_bottom_sheet_rkka_1941);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setVisibility(View.GONE);
        tabsTitleView.setVisibility(View.GONE);
        setTitle(R.string.load_rkka1941_toolbar_title);
        // Step 1 hides both buttons and shows the region help text until the files are opened.
        setStep(1);
    }

}
