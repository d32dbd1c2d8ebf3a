/*
 * Shows a map on which the user picks a Shubert map fragment, then downloads that fragment's .map
 * and .ozf files and returns them. onMapReady either builds the single demo fragment from the
 * index and draws it at once, or frames a fixed region and leaves the choice of fragment to a
 * map-click handler built with the same index. updateBottomSheet and addMarkers then set up the
 * bottom sheet and draw each fragment's contour and numbered marker. downloadMapFiles needs
 * mapInfo2 to be set first; it combines both downloads and delivers the outcome to callbacks on
 * the main scheduler. openMapFile then returns the files at once for demo and free fragments, or
 * offers the purchase.
 */
package com.pellafen.susanin.offline_maps.load_maps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.AsyncOperation;
import unnamed.BackupAndMapsHandler;
import unnamed.BaseMapDownloadActivity;
import unnamed.BottomSheetClickListener;
import unnamed.BoundsRunnable;
import unnamed.CallbackAdapter;
import unnamed.CancelDownloadListener;
import unnamed.ClickHandler1;
import unnamed.ContourLine;
import unnamed.DetailsClickListener;
import unnamed.DownloadCallback;
import unnamed.FragmentsRunnable;
import unnamed.FreeMapDismissListener;
import unnamed.IconFactory;
import unnamed.LayerFactory;
import unnamed.LineOptions;
import unnamed.MainScheduler;
import unnamed.MapContour;
import unnamed.MapTaskHandler;
import unnamed.MarkerHandle;
import unnamed.MultiTaskHandler;
import unnamed.ParcelWriter;
import unnamed.PinOptions;
import unnamed.ServiceRegistry;
import unnamed.ShubertDownloader;
import unnamed.ShubertMapIndex;
import unnamed.ShubertMapInfo;
import unnamed.StorageUtils;
import unnamed.StringBuilders;

public class ShubertLoaderActivity extends BaseMapDownloadActivity {

    /**
     * Contour colours are picked by a fragment's position in the list given to addMarkers, so the
     * first fragment is red and the fourth is black.
     */
    public static final int[] MARKER_COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.BLACK};
    public static final String TAG = ShubertLoaderActivity.class.getSimpleName();
    /**
     * Read once from the IS_DEMO extra in onCreate, and false when the extra is absent; it
     * switches the map setup, the marker text and the result path in openMapFile.
     */
    public boolean isDemo;
    /**
     * The fragment whose files downloadMapFiles fetches and whose isFree flag openMapFile checks;
     * it must be set before either of them runs.
     */
    public ShubertMapInfo mapInfo2;
    public ShubertDownloader loader;
    /**
     * Holds one entry per drawn fragment, pairing its info with its contour line and its marker;
     * addMarkers clears it before adding new entries.
     */
    public ArrayList<MapContour> markers = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isDemo = intent.getBooleanExtra("IS_DEMO", false);
        tabLayout.setVisibility(View.GONE);
        tabsTitleView.setVisibility(View.GONE);
        // Starts in state 1, which shows no buttons and only the hint text.
        setState(1);
        setTitle(R.string.toolbar_title);
    }

    /** The glue classes' name for setState. */
    public final void setMode(int state) {
        setState(state);
    }

    /**
     * Stores the state in mode. Only 1 and 3 change the bottom sheet; any other value only updates
     * mode. State 1 hides both buttons and shows the hint, and state 3 shows both buttons with the
     * buy text and makes Cancel run action 7.
     */
    public final void setState(int state) {
        mode = state;
        if (state == 1) {
            okButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            descriptionView.setText(getString(R.string.info_text_bottom_sheet));
        } else if (state == 3) {
            okButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            descriptionView.setText(R.string.load_map_buy_this_map);
            cancelButton.setOnClickListener(new ActionClickListener(7, this));
        }
    }

    /**
     * With several fragments, the OK button is hidden, their count is shown and a marker click
     * handler is installed. With one fragment, OK is shown and wired to a details listener for the
     * list; an empty list also takes this branch. Cancel is shown in both cases.
     */
    public final void updateBottomSheet(List<ShubertMapInfo> points) {
        if (points.size() > 1) {
            okButton.setVisibility(View.GONE);
            descriptionView.setText(getString(R.string.bottom_sheet_info_text_format, points.size()));
            this.mapClient.setOnMarkerClickListener(
                    new BackupAndMapsHandler(5, this));
        } else {
            okButton.setVisibility(View.VISIBLE);
            descriptionView.setText(getString(R.string.one_shubert_map_fragment_text_info));
            okButton.setOnClickListener(new DetailsClickListener(3, this, points));
        }
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new BottomSheetClickListener(6, this));
    }

    /**
     * Draws each fragment as a closed contour with a text marker at its centre and records it in
     * markers; the colour and the label number both come from the list index.
     */
    public final void addMarkers(List<ShubertMapInfo> points) {
        if (markers != null) {
            markers.clear();
        }
        for (int i = 0, pointsSize = points.size(); i < pointsSize; i++) {
            ShubertMapInfo shubertPoint = points.get(i);
            LineOptions lineOptions = new LineOptions();
            lineOptions.width = 7.0F;
            lineOptions.color = MARKER_COLORS[i];
            // closed contour: the four corners and the first one again
            LatLng[] contour = new LatLng[5];
            LatLng start = contour[0] = shubertPoint.firstCorner;
            contour[1] = shubertPoint.secondCorner;
            contour[2] = shubertPoint.thirdCorner;
            contour[3] = shubertPoint.fourthCorner;
            contour[4] = start;
            lineOptions.addPoints(contour);
            ContourLine line = mapClient.addLine(lineOptions);
            HashSet knownFragments = ShubertMapIndex.knownFragments;
            // marker position: intersection of the contour's diagonals
            LatLng first = shubertPoint.firstCorner;
            double lat1 = first.latitude;
            double lng1 = first.longitude;
            LatLng third = shubertPoint.thirdCorner;
            double lat3 = third.latitude;
            double lng3 = third.longitude;
            LatLng fourth = shubertPoint.fourthCorner;
            double lat4 = fourth.latitude;
            double lng4 = fourth.longitude;
            LatLng second = shubertPoint.secondCorner;
            double lat2 = second.latitude;
            double lng2 = second.longitude;
            // The centre is where diagonal 1-3 meets diagonal 2-4 in lat/lng space. For the
            // corners (10,10), (10,12), (12,12), (12,10): diagLat24 = -2, diagCross24 = 44,
            // diagLat13 = 2 and diagLng42 = -2, so centerLat = -88 / 8 = -11.
            double diagLat24 = lat2 - lat4;
            double diagCross24 = lat4 * lng2 - lat2 * lng4;
            double diagLat13 = lat3 - lat1;
            double diagLng42 = lng4 - lng2;
            double centerLat = ((lat1 * lng3 - lat3 * lng1) * diagLat24 - diagCross24 * diagLat13)
                    / ((lng1 - lng3) * diagLat24 - diagLat13 * diagLng42);
            // In that example Math.abs turns -11 into 11, and the longitude is (-2 * -11 - 44) /
            // -2 = 11, so the marker sits at (11, 11).
            double absLat = Math.abs(centerLat);
            double absLng = Math.abs((diagLng42 * centerLat - diagCross24) / diagLat24);
            LatLng center = new LatLng(absLat, absLng);
            View view = View.inflate(this, R.layout.custom_marker, null);
            TextView markerText = (TextView) view.findViewById(R.id.tv_marker);
            if (isDemo) {
                markerText.setText(R.string.shubert_free_demo);
            } else {
                // Free fragments show the free label above their 1-based number, and other
                // fragments show only the number; for example, the third fragment reads 3.
                markerText.setText(shubertPoint.isFree
                        ? String.format(Locale.getDefault(), "%s\n%d", getString(R.string.shubert_free),
                        Integer.valueOf(i + 1)) : String.format("%s", Integer.valueOf(i + 1)));
            }
            PinOptions pinOptions = new PinOptions();
            pinOptions.setPosition(center);
            // render the marker layout into a bitmap icon
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // The view is never attached to a window, so it is measured and laid out by hand
            // before drawing, and the bitmap takes its measured size.
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            view.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            pinOptions.icon = IconFactory.fromBitmap(bitmap);
            // An anchor of 0.5/0.5 puts the centre of the icon on the computed point.
            pinOptions.anchorX = 0.5F;
            pinOptions.anchorY = 0.5F;
            MarkerHandle mark = mapClient.addMarker(pinOptions);
            markers.add(new MapContour(shubertPoint, line, mark));
        }
    }

    @Override
    public final void onMapReady(LayerFactory googleMap) {
        super.onMapReady(googleMap);
        // If the activity is already closing, the map is left unconfigured and mapClient is not
        // assigned.
        if (isFinishing()) {
            return;
        }
        mapClient = googleMap;
        requestLocationPermission();
        ShubertMapIndex fileLoader = new ShubertMapIndex(this);
        if (isDemo) {
            // the demo map is fragment 22-17
            ShubertMapInfo mapInfo = null;
            // Index lines are space-separated: the name comes first, then four corners given as
            // longitude-latitude pairs, hence parts[2] before parts[1]. Newlines are stripped from
            // the name before it is compared.
            for (String line : fileLoader.lines) {
                String[] parts = line.trim().split(" ");
                if (parts[0].replaceAll("\n", "").equals("22-17")) {
                    mapInfo = new ShubertMapInfo(parts[0].replaceAll("\n", ""),
                            new LatLng(Double.parseDouble(parts[2]), Double.parseDouble(parts[1])),
                            new LatLng(Double.parseDouble(parts[4]), Double.parseDouble(parts[3])),
                            new LatLng(Double.parseDouble(parts[6]), Double.parseDouble(parts[5])),
                            new LatLng(Double.parseDouble(parts[8]), Double.parseDouble(parts[7])));
                    break;
                }
            }
            // The demo shows and draws its one fragment immediately, then posts FragmentsRunnable
            // on a new Handler to run 100 ms later.
            List<ShubertMapInfo> points = Collections.singletonList(mapInfo);
            updateBottomSheet(points);
            addMarkers(points);
            handler = new Handler();
            handler.postDelayed(new FragmentsRunnable(2, this, points), 100L);
        } else {
            // In normal mode the camera targets latitudes 44.577307 to 60.750364 and longitudes 20
            // to 49; BoundsRunnable applies this after 50 ms.
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(new LatLng(60.750364, 20.0))
                    .include(new LatLng(44.577307, 49.0))
                    .build();
            handler = new Handler();
            handler.postDelayed(new BoundsRunnable(3, this, bounds), 50L);
        }
        // The click handler is set in both modes and receives the map and the same index.
        mapClient.setOnMapClickListener(
                new MapTaskHandler(ShubertLoaderActivity.this, googleMap, fileLoader, 3));
    }

    @Override
    public final void downloadMapFiles() {
        // The loader is also kept in the field. Newlines are stripped from the name, and a null
        // name is passed on as null.
        ShubertDownloader loader = this.loader =
                new ShubertDownloader(ShubertLoaderActivity.this, mapInfo2.name == null ? null : mapInfo2.name
                        .replaceAll("\n", ""));
        StringBuilder message = StringBuilders.of("checkPermissionsAndDownload: mapFragment = ");
        Log.d(TAG, message.append(mapInfo2.name != null ? mapInfo2.name
                .replaceAll("\n", "") : null).toString());
        DownloadCallback result = new DownloadCallback(2, this);
        File extFilesDir = StorageUtils.getExtraMapsDir(this);
        ArrayList<File> mapsDirs = new ArrayList<>();
        // fragmentName is used here without a null check, so it must be non-null. The OZF link
        // also takes the part before the first hyphen, for example 22 for fragment 22-17.
        String mapFileURI = getString(R.string.map_link_format, loader.fragmentName);
        String ozfFileURI = getString(R.string.ozf_link_format,
                loader.fragmentName.split("-")[0], loader.fragmentName);
        File mainDir = new File(getFilesDir(), "SUSANIN_MAPS");
        // Cancel on the progress dialog receives the loader, the callback, the shared mapsDirs
        // list and the target directory.
        loader.progressDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(android.R.string.cancel),
                new CancelDownloadListener(loader, result, mapsDirs, mainDir));
        Log.d("fr0", "downloadShubertsFiles: ");
        AsyncOperation<List<File>> downloadFormObservable;
        // Reads as (mainDir missing and not created) or (extFilesDir missing and not created);
        // extFilesDir is checked only once mainDir is in place. Either failure skips both
        // downloads and yields a failed operation that carries the cannot-create-directory
        // message.
        if (!mainDir.exists() && !mainDir.mkdirs() || !extFilesDir.exists() && !extFilesDir.mkdirs()) {
            downloadFormObservable =
                    AsyncOperation.failed(new Exception(getString(R.string.error_can_not_create_dir)));
        } else {
            loader.prepareDirectory(mainDir);
            AsyncOperation<File> mapObs = loader.download(mapFileURI,
                    getString(R.string.dot_map_file_name_format, loader.fragmentName), mainDir);
            AsyncOperation<File> ozfObs =
                    loader.download(ozfFileURI, getString(R.string.dot_ozf_file_name_format, loader.fragmentName),
                            mainDir);
            // BackupAndMapsHandler combines both downloads into one list result and also receives
            // mapsDirs; the work runs on ServiceRegistry.registry and results arrive on the main
            // scheduler.
            downloadFormObservable =
                    AsyncOperation.zip(mapObs, ozfObs, new BackupAndMapsHandler(6, mapsDirs))
                            .subscribeOn(ServiceRegistry.registry)
                            .observeOn(MainScheduler.getMainScheduler());
        }
        // Both success and error go to the two handlers, including the directory failure above;
        // the subscription is kept in downloadSubscription.
        downloadSubscription = downloadFormObservable
                .subscribe(new CallbackAdapter(5, this),
                        new MultiTaskHandler(7, this)
                );
    }

    @Override
    public final void copyFiles(List<File> files) {
        super.copyFiles(files);
        // Records the result with the provider name and the same product id that getSkuIds and
        // getProductId return.
        ParcelWriter.writeResult(this, 0, "Shubert", "map.medium");
    }

    @Override
    public final String[] getSkuIds() {
        // Kept equal to the id returned by getProductId.
        return new String[]{"map.medium"};
    }

    @Override
    public final String getProductId() {
        return "map.medium";
    }

    @Override
    public final void openMapFile(List<File> files) {
        // State 3 shows OK and Cancel with the buy text, and OK then acts on the downloaded files.
        // Paid fragments outside the demo stop here.
        setState(3);
        okButton.setOnClickListener(
                new ClickHandler1(3, this, files));
        super.openMapFile(files);
        // Demo and free fragments return RESULT_OK with the map bounds and the second file's path
        // as the OZF path, so files must hold at least two entries.
        if (isDemo || mapInfo2.isFree) {
            Intent intent = new Intent().putExtra("MAP_BOUNDS", bounds)
                    .putExtra("OZF_FILE_PATH", files.get(1).getAbsolutePath());
            setResult(RESULT_OK, intent);
            // The demo copies the files at once. A free map first shows a notice that cannot be
            // cancelled and passes the files to FreeMapDismissListener when the notice is
            // dismissed.
            if (isDemo) {
                copyFiles(files);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.attention);
                builder.setCancelable(false);
                builder.setMessage(R.string.shubert_free_map_dialog_message);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnDismissListener(new FreeMapDismissListener(this, files));
                builder.show();
            }
        }
    }
}
