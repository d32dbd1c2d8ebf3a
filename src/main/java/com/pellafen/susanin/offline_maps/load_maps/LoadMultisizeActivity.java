/*
 * Runs a map-download screen for a map set offered in up to three tab variants, where each variant
 * is a list of quadrilateral map sheets. onCreate sets up the tabs from the "tt" titles and picks
 * the download base URL. onMapReady then loads the "bf" files off the main thread. drawMarkers
 * redraws the selected tab's sheets whenever a tab is chosen. A marker click in mode 1 or 2 moves
 * to step 2, zooms to that sheet and records its info, bounds and 1-based number; copyFiles later
 * writes these together with the selected tab's bucket file and product id. setStep stores the
 * step in mode, which decides whether marker clicks are handled, and switches the buttons, tabs
 * and description text.
 */
package com.pellafen.susanin.offline_maps.load_maps;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionCallback;
import unnamed.ActionHandler;
import unnamed.BackupAndMapsHandler;
import unnamed.BaseMapDownloadActivity;
import unnamed.BoundsZoomTask;
import unnamed.CameraUpdates;
import unnamed.CancelClickListener;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher3;
import unnamed.CompositeObserver;
import unnamed.DetailsClickListener;
import unnamed.EmitterSource;
import unnamed.ErrorCallback;
import unnamed.FileCleaner;
import unnamed.FileLoadCallable;
import unnamed.HostActivity;
import unnamed.ItemCallback;
import unnamed.LatLngQuad;
import unnamed.LayerFactory;
import unnamed.MainScheduler;
import unnamed.MapDelegate;
import unnamed.MapHolder;
import unnamed.MarkerBuilder;
import unnamed.MultiTaskHandler;
import unnamed.ObservableTask;
import unnamed.OutlineOptions;
import unnamed.ParcelWriter;
import unnamed.ParseFailureException;
import unnamed.ReactiveSource;
import unnamed.RegionShape;
import unnamed.ServiceRegistry;
import unnamed.ShowcaseDialog;
import unnamed.TaskAction;
import unnamed.TitleResult;

public class LoadMultisizeActivity extends BaseMapDownloadActivity implements LayerFactory.MarkerClickListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Keyed by the id that addMarker returns, so onMarkerClick can look up the sheet behind a
     * clicked marker; drawMarkers adds the entries.
     */
    public final HashMap<String, LatLngQuad> markerItems = new HashMap<>();
    /**
     * Holds one sheet list per tab, indexed by tab position; drawMarkers, onMarkerClick and the
     * selected-tab lookups all index it by that position.
     */
    public ArrayList<ArrayList<LatLngQuad>> itemsByTab = new ArrayList<>();

    /**
     * Holds the 1-based position of the clicked sheet in the selected tab's list, which copyFiles
     * passes to ParcelWriter.
     */
    public int markerNumber;
    /**
     * Comes from the "opt" extra; when true, drawMarkers keeps only the sheets in view and caps
     * the number of markers.
     */
    public boolean showMarkers = false;
    /**
     * Set when exactly one title is given, so that setStep(1) does not show the hidden tab strip
     * again.
     */
    public boolean singleTabMode;
    /**
     * Set to true in openMapFile and back to false after cancelMapDownload.
     */
    public boolean filesOpened = false;

    /**
     * Clears the map and then follows one of two paths: with showMarkers it filters by the visible
     * region and hands the kept sheets to a background task; without it, every sheet of the tab
     * gets a red outline and a numbered marker.
     */
    public void drawMarkers(int position) {
        mapClient.clear();
        View custom;

        if (showMarkers) {
            MapHolder holder = mapClient.getMapHolder();

            RegionShape region;
            // getVisibleRegion can throw the checked RemoteException, which is rethrown here as
            // the unchecked ParseFailureException.
            try {
                region = ((MapDelegate) holder.delegate).getVisibleRegion();
            } catch (RemoteException e) {
                throw new ParseFailureException(e);
            }
            LatLngBounds bounds = region.bounds;

            List<LatLngQuad> list = new ArrayList<>();
            List<Integer> indexList = new ArrayList<>();
            // i counts every sheet of the tab, not only the kept ones, so labels match positions
            // in the full list: if only the 3rd and 7th sheets touch the view, their markers read
            // 3 and 7.
            int i = 0;

            // Keep only the items with a corner inside the visible area
            for (LatLngQuad item : itemsByTab.get(position)) {
                i++;
                if (bounds.contains(item.northWest)
                        || bounds.contains(item.northEast)
                        || bounds.contains(item.southEast)
                        || bounds.contains(item.southWest)) {
                    list.add(item);
                    indexList.add(i);
                }
            }

            // The kept sheets go to ItemCallback on ServiceRegistry.scheduler, and results arrive
            // on the main thread through the three callbacks; the observer is kept in
            // downloadSubscription, replacing the earlier reference.
            progressView.setVisibility(View.VISIBLE);
            ReactiveSource source = new unnamed.CreateObservable<>(new ItemCallback(4, list))
                    .subscribeOn(ServiceRegistry.scheduler)
                    .observeOn(MainScheduler.getMainScheduler());
            CompositeObserver observer = new CompositeObserver<>(new ActionCallback(5, this, holder),
                    new ErrorCallback(2, this), new BackupAndMapsHandler(4, this));
            source.subscribe(observer);
            downloadSubscription = observer;

            // Numbered markers are added only when there are few of them
            if (indexList.size() <= 100) {
                Iterator<Integer> it = indexList.iterator();
                // A single inflated view is relabelled before each createBitmap call, so each icon
                // is rendered with its own number.
                custom = View.inflate(this, R.layout.custom_marker, null);
                TextView tvM = (TextView) custom.findViewById(R.id.tv_marker);
                tvM.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                for (LatLngQuad item : list) {
                    // The iterator stays in step with list because both were appended together in
                    // the filter loop.
                    tvM.setText(String.valueOf(it.next()));
                    MarkerBuilder markerOptions = new MarkerBuilder();
                    markerOptions.setPosition(FileCleaner.toPositions(Arrays.asList(item.getCorners())));
                    markerOptions.icon = CameraUpdates.iconFrom(FileCleaner.createBitmap(this, custom));
                    markerOptions.anchorU = 0.5f;
                    markerOptions.anchorV = 0.5f;
                    markerItems.put(mapClient.addMarker(markerOptions).getId(), item);
                }
            }
        } else {
            // This path applies no filter and no marker cap, and hides the progress view itself
            // once all sheets are drawn.
            int i = 0;
            custom = View.inflate(this, R.layout.custom_marker, null);
            TextView tvM = (TextView) custom.findViewById(R.id.tv_marker);
            tvM.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            for (LatLngQuad item : itemsByTab.get(position)) {
                i++;
                OutlineOptions polylineOptions = new OutlineOptions();
                polylineOptions.width = 7.0f;
                polylineOptions.color = Color.RED;
                polylineOptions.addPoints(item.getCorners());
                mapClient.addPolyline(polylineOptions);

                tvM.setText(String.valueOf(i));
                MarkerBuilder markerOptions = new MarkerBuilder();
                markerOptions.setPosition(FileCleaner.toPositions(Arrays.asList(item.getCorners())));
                markerOptions.icon = CameraUpdates.iconFrom(FileCleaner.createBitmap(this, custom));
                markerOptions.anchorU = 0.5f;
                markerOptions.anchorV = 0.5f;
                markerItems.put(mapClient.addMarker(markerOptions).getId(), item);
            }
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(LayerFactory map) {
        super.onMapReady(map);
        mapClient.setMarkerClickListener(this);
        // These are the bucket file names that launchWithType put under "bf".
        String[] array = getIntent().getStringArrayExtra("bf");
        // The flag is true only when onCreate picked the Drive prefix, that is, when "ct" was "g";
        // TaskAction receives the map on success, and MultiTaskHandler handles errors.
        downloadSubscription = new ObservableTask<>(new FileLoadCallable(this,
                "https://drive.google.com/uc?export=download&id=".equals(baseUrl), array))
                .subscribeOn(ServiceRegistry.scheduler)
                .observeOn(MainScheduler.getMainScheduler())
                .subscribe(new TaskAction(4, this, map), new MultiTaskHandler(6, this));
    }

    @Override
    public boolean onMarkerClick(TitleResult title) {
        // Clicks are acted on only in steps 1 and 2, but the method returns true in every case.
        if (mode == 1 || mode == 2) {
            int padding = (int) getResources().getDimension(R.dimen.activity_vertical_margin);
            LatLngQuad item = markerItems.get(title.getId());
            // A marker id that is not in markerItems gives null, and the click is then ignored.
            if (item != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(item.northWest);
                builder.include(item.northEast);
                builder.include(item.southEast);
                builder.include(item.southWest);

                setStep(2);

                // The handler is created lazily and reused on later clicks.
                if (handler == null) {
                    handler = new Handler();
                }

                // The zoom to the sheet's four corners runs 100 ms later through BoundsZoomTask,
                // after setStep(2) has already hidden the tab strip.
                handler.postDelayed(new BoundsZoomTask(this, builder, padding, 1), 100);

                // Settings is built from the sheet's label and subtitle; its label field is then
                // set to the sheet's title, and the time range is copied over.
                mapInfo = new ShowcaseDialog.Settings(item.label, item.subtitle);
                mapInfo.label = item.title;
                mapInfo.startTime = item.startTime;
                mapInfo.endTime = item.endTime;

                bounds = FileCleaner.toBounds(Arrays.asList(item.getCorners()));
                // indexOf plus one turns a 0-based index into a number, so the third sheet of the
                // selected tab becomes 3.
                markerNumber = itemsByTab.get(tabLayout.getSelectedTabPosition()).indexOf(item) + 1;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] titles = getIntent().getStringArrayExtra("tt");
        showMarkers = getIntent().getBooleanExtra("opt", false);
        // "g".equals also copes with a missing extra; any value other than "g", including the "d"
        // that launch sends, selects the Dropbox prefix.
        baseUrl = "g".equals(getIntent().getStringExtra("ct")) ? "https://drive.google.com/uc?export=download&id="
                : "https://dl.dropboxusercontent.com/s/";
        if (titles != null) {
            // Two titles remove the third tab and rename the remaining two; one title hides the
            // whole tab strip; a null array or any other length leaves the tabs as laid out.
            if (titles.length == 2) {
                // Only two variants: the third tab is dropped
                tabLayout.removeTabAt(2);
                for (int i = 0; i < titles.length; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null)
                        tab.setText(titles[i]);
                }
            } else if (titles.length == 1) {
                tabLayout.setVisibility(View.GONE);
                tabsTitleView.setVisibility(View.GONE);
                singleTabMode = true;
            }
        }

        // Selecting a tab redraws that tab's sheets; inside this anonymous class, this refers to
        // the listener, and that listener is what ActionHandler receives.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                drawMarkers(tab.getPosition());
                connectBilling(new ActionHandler(5, this));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        okButton.setText(R.string.btn_next_label);
        cancelButton.setText(R.string.btn_back_label);

        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * This uses the type "d", which onCreate maps to the Dropbox base URL.
     */
    public static void launch(HostActivity activity, String title, String[] bucketFiles, String[] titles, String[] productIds) {
        launchWithType(activity, title, bucketFiles, titles, productIds, "d");
    }

    public static void launchWithType(HostActivity activity, String title, String[] bucketFiles, String[] titles, String[] productIds, String str) {
        // Each extra key written here is read back elsewhere in this class: "bf" in onMapReady and
        // copyFiles, "tt" and "ct" in onCreate, and "ss" in getSkuIds and getProductId; the
        // request code is 3112.
        activity.startActivityForResult(new Intent(activity, LoadMultisizeActivity.class)
                .putExtra("toot", title)
                .putExtra("bf", bucketFiles)
                .putExtra("tt", titles)
                .putExtra("ss", productIds)
                .putExtra("ct", str), 3112);
    }

    @Override
    public String[] getSkuIds() {
        return getIntent().getStringArrayExtra("ss");
    }

    @Override
    public String getProductId() {
        // The "ss" array needs an entry for every tab position, because it is indexed by the
        // selected tab.
        return getIntent().getStringArrayExtra("ss")[tabLayout.getSelectedTabPosition()];
    }

    @Override
    public void copyFiles(List<File> files) {
        super.copyFiles(files);
        // ParcelWriter runs after the base copy and records the sheet number, the selected tab's
        // bucket file and its product id.
        ParcelWriter.write(this, markerNumber, getIntent().getStringArrayExtra("bf")[tabLayout.getSelectedTabPosition()], getProductId());
    }

    @Override
    public void cancelMapDownload() {
        super.cancelMapDownload();
        filesOpened = false;
    }

    @Override
    public void openMapFile(List<File> files) {
        // The order matters: setStep with 3 goes to the default case, which sets no okButton
        // listener, so the DetailsClickListener is attached right after it and before the base
        // call.
        filesOpened = true;
        setStep(3);
        okButton.setOnClickListener(new DetailsClickListener(2, this, files));
        super.openMapFile(files);
    }

    public boolean markersDrawn;

    /** The glue classes' names for setStep. */
    public final void setMode(int step) {
        setStep(step);
    }

    public final void setLoadState(int step) {
        setStep(step);
    }

    /**
     * The step is stored in mode first, which is what onMarkerClick checks. Case 1 is sheet
     * selection, case 2 confirms a clicked sheet, and any other value, such as the 3 used by
     * openMapFile, shows the purchase text.
     */
    public void setStep(int step) {
        mode = step;
        switch (step) {
            case 1:
                okButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                // The tab strip comes back only when more than one variant was offered.
                if (!singleTabMode) {
                    tabLayout.setVisibility(View.VISIBLE);
                    tabsTitleView.setVisibility(View.VISIBLE);
                }
                descriptionView.setText(R.string.load_dnipro1_text_info_1);
                break;
            case 2:
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                tabsTitleView.setVisibility(View.GONE);
                descriptionView.setText(R.string.load_dnipro1_text_info_2);
                okButton.setOnClickListener(new CancelClickListener(6, this));
                cancelButton.setOnClickListener(new ClickDispatcher3(6, this));
                break;
            default:
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                tabsTitleView.setVisibility(View.GONE);
                descriptionView.setText(R.string.load_map_buy_this_map);
                cancelButton.setOnClickListener(new ClickDispatcher(9, this));
                break;
        }

    }
}
