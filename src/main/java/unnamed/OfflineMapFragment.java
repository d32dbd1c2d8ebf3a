/*
 * Lets the user pick one map tile, sized by the zoom and size spinners, and buy it through the
 * inherited purchase flow. downloadArea turns a chosen point into a tile at a derived zoom,
 * outlines it, fits the camera to it and shows the confirm and cancel buttons through
 * setDownloadState. A completed purchase stores the tile key and zoom in the tile store's metadata
 * and then starts storage work once permission is granted. The spinner positions are restored from
 * a "zoomIndex,size" preference in onViewCreated and saved back in U.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.App;
import com.pellafen.susanin.R;

public class OfflineMapFragment extends PurchaseFragment {
    public static final int INITIAL_STATE = 0;
    public LatLng selectedLatLng;
    /**
     * Column and row of the selected tile at currentZoom. downloadArea sets them, and
     * onSkuPurchased needs them to be set already.
     */
    public int[] tileCoords;
    public OfflineTileCache tileStore;
    public OfflineTileProvider offlineTileProvider;
    /**
     * U saves maxZoom - 11 as the zoom spinner index, so the default of 17 is stored as 6.
     */
    public int maxZoom = 17;
    /**
     * Zoom of the tile grid actually used; downloadArea recomputes it from maxZoom and sizeOption.
     */
    public int currentZoom = 14;
    /**
     * Each step up lowers currentZoom by one, which doubles the width of the selected tile.
     */
    public int sizeOption = 1;
    public TextView remainingDownloadsView;
    public int updateCount;

    /** The glue classes' names: setMode = setDownloadState, refreshViews drops the picked area's outline. */
    public final void setMode(int state) {
        setDownloadState(state);
    }

    public final void refreshViews() {
        releasePendingRequest();
    }

    /** ClickDispatcher3 kind 8: the purchase task runs once billing is connected. */
    public final void runTask(Runnable task) {
        connectBilling(task);
    }

    /**
     * Does nothing without a fragment manager. Otherwise it adds a new instance to the top
     * container, and the runnable becomes its pending action after d() and h() are called on the
     * transaction.
     */
    public static void showOfflineMap(FragmentManager fragmentManager, Runnable runnable) {
        if (fragmentManager != null) {
            OfflineMapFragment offlineMapFragment = new OfflineMapFragment();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.top_container, offlineMapFragment, TAG, 1);
            transaction.d();
            transaction.h();
            offlineMapFragment.pendingAction = runnable;
        }
    }

    /**
     * Installs a listener, centers the camera at zoom 8 on the last known location if there is
     * one, and then subscribes.
     */
    @Override
    public final void injectComponent(LayerFactory layerFactory) {
        component.setListener(new ListenerDispatcher(4, this));
        Location location = App.instance.lastLocation;
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraUpdateWrapper cameraUpdate;
            try {
                cameraUpdate = CameraUpdates.getFactory().newLatLngZoom(latLng, 8.0f);
                Preconditions.checkNotNull(cameraUpdate);
            } catch (RemoteException e) {
                // A RemoteException from the map service is rethrown as an unchecked exception,
                // here and for the camera move below.
                throw new MapRuntimeException(e);
            }
            try {
                layerFactory.delegate.moveCamera(cameraUpdate);
            } catch (RemoteException e) {
                throw new MapRuntimeException(e);
            }
        }
        subscribe();
    }

    @Override
    public final void subscribe() {
        // Zoom limits and bounds are recalculated only when the provider exists and its database
        // is open; the super subscription runs in every case.
        if (this.offlineTileProvider != null) {
            OfflineTileProvider offlineTileProvider = this.offlineTileProvider;
            SQLiteDatabase database = offlineTileProvider.tilesDatabase;
            if (database != null && database.isOpen()) {
                offlineTileProvider.calculateZoomConstraints();
                offlineTileProvider.calculateBounds();
            }
        }
        super.subscribe();
    }

    /**
     * With i of 1 the singular text is shown; for example, 3 fills the plural format string. A
     * true z also requests storage permission right away under request code 1002, the same code V
     * retries on.
     */
    public final void updateRemainingDownloads(int i, boolean z) {
        if (i > 0) {
            this.remainingDownloadsView.setVisibility(0);
            this.remainingDownloadsView.setText(i == 1 ? B(R.string.alert_remaining_downloads_single) : C(R.string.alert_remaining_downloads_multiple_format, Integer.valueOf(i)));
            this.remainingDownloadsView.setOnClickListener(new ViewClickDispatcher(7, this));
            if (z) {
                runWithStoragePermission(new PermissionAction(this, 0), 1002);
            }
        } else {
            this.remainingDownloadsView.setVisibility(8);
        }
    }

    public final void downloadArea(LatLng latLng) {
        String str;
        // This runs before the duplicate check, so even a tile that has already been downloaded
        // releases the previous pending request.
        releasePendingRequest();
        // With maxZoom 17 and sizeOption 1 this gives 17 - 4 - 1 + 1 = 13, a grid 2^13 = 8192
        // tiles wide. A larger sizeOption gives a lower zoom and a larger tile.
        this.currentZoom = (this.maxZoom - 4) - this.sizeOption + 1;
        // tile holds the column and row at that grid size, and joining them with an underscore
        // forms the region key, for example 4300_2700.
        double[] tile = TileMath.latLngToTile(latLng.latitude, latLng.longitude, (int) Math.pow(2.0d, this.currentZoom));
        StringBuilder sb = new StringBuilder();
        sb.append(tile[0]);
        sb.append("_");
        sb.append(tile[1]);
        str = sb.toString();
        // A key that is already in pendingSkus means this tile was obtained before, so the method
        // only shows a toast and stops.
        if (this.pendingSkus.contains(str)) {
            Toasts.show(u(), R.string.map_already_downloaded);
            return;
        }
        this.selectedLatLng = latLng;
        this.helper = new DownloadRequest();
        this.helper.regionKey = str;
        this.tileCoords = new int[]{(int) tile[0], (int) tile[1]};
        PolylineSpec polylineSpec = new PolylineSpec();
        polylineSpec.color = -16776961;
        polylineSpec.width = 5.0f;
        polylineSpec.zIndex = 3.0f;
        int pow = (int) Math.pow(2.0d, this.currentZoom);
        // Column + 1 and row + 1 give the diagonally opposite corner, so the two arrays span
        // exactly one tile.
        float[] corner = TileMath.tileToLatLng(this.tileCoords[0], this.tileCoords[1], pow);
        float[] oppositeCorner = TileMath.tileToLatLng(this.tileCoords[0] + 1, this.tileCoords[1] + 1, pow);
        // These five points trace the rectangle and return to the first corner, which closes the
        // outline.
        polylineSpec.addPoint(new LatLng(corner[0], corner[1]));
        polylineSpec.addPoint(new LatLng(corner[0], oppositeCorner[1]));
        polylineSpec.addPoint(new LatLng(oppositeCorner[0], oppositeCorner[1]));
        polylineSpec.addPoint(new LatLng(oppositeCorner[0], corner[1]));
        polylineSpec.addPoint(new LatLng(corner[0], corner[1]));
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Points 0 and 2 are diagonal corners, which is enough to bound the whole tile.
        boundsBuilder.include(polylineSpec.points.get(0));
        boundsBuilder.include(polylineSpec.points.get(2));
        this.pendingRequest = component.addPolyline(polylineSpec);
        component.applyCameraUpdate(CameraUpdates.newLatLngBounds(boundsBuilder.build(), 15));
        // Any state other than 1 shows the confirm and cancel buttons.
        setDownloadState(2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        boolean z;
        this.descriptionView.setText(R.string.load_sat_description_1);
        this.toolbar.setTitle(R.string.offline_satellite_here_title);
        Toolbar toolbar = this.toolbar;
        // The existing left inset is kept and the right inset becomes 48dp. Values equal to
        // Integer.MIN_VALUE are treated as not given and are skipped.
        int dimensionPixelSize = toolbar.getContentInsetLeft();
        int dpToPx = (int) GeoUtils.dpToPx(48.0f, this.toolbar.getContext());
        if (toolbar.mContentInsets == null) {
            toolbar.mContentInsets = new RtlSpacingHelper();
        }
        RtlSpacingHelper insets = toolbar.mContentInsets;
        // Absolute left and right insets are used instead of start and end.
        insets.mIsRelative = false;
        if (dimensionPixelSize != Integer.MIN_VALUE) {
            insets.mExplicitLeft = dimensionPixelSize;
            insets.mLeft = dimensionPixelSize;
        }
        if (dpToPx != Integer.MIN_VALUE) {
            insets.mExplicitRight = dpToPx;
            insets.mRight = dpToPx;
        }
        this.remainingDownloadsView = (TextView) view.findViewById(R.id.tvRemainingDownloadsAlert);
        this.tileStore = new OfflineTileCache(s(), this.disposables, new TileCacheCallback(this, 0));
        view.findViewById(R.id.btnQuestion).setVisibility(8);
        View infoButton = view.findViewById(R.id.btnInfo);
        infoButton.setVisibility(0);
        OfflineTileCache offlineTileCache = this.tileStore;
        // Opens the database and creates both tables the first time, so the query below never runs
        // on a null database.
        if (offlineTileCache.database == null) {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(OfflineTileCache.getDatabaseFile().getPath(), null, null);
            offlineTileCache.database = database;
            database.execSQL("create table if not exists tiles (id integer primary key autoincrement,tile_column int,tile_row int,zoom_level int,tile_data blob);");
            database.execSQL("create table if not exists metadata (name text, value text);");
        }
        // Asks for at most one row (limit "1") only to learn whether any tile is stored. That
        // answer is passed to the info button's listener as z.
        Cursor query = offlineTileCache.database.query("tiles", CjkRanges.QUERY_COLUMNS, null, null, null, null, null, "1");
        if (query.getCount() > 0) {
            z = true;
        } else {
            z = false;
        }
        query.close();
        infoButton.setOnClickListener(new OfflineMapClickListener(this, "sat_h_info_dialog", R.string.offline_satellite_here_title, z, "7"));
        ParcelWriter.logEvent(u(), "sat_h_user_click");
        view.findViewById(R.id.ivArrowZoom).setVisibility(0);
        view.findViewById(R.id.ivArrowSize).setVisibility(0);
        Spinner spinner = (Spinner) view.findViewById(R.id.spZoom);
        Spinner spinner2 = (Spinner) view.findViewById(R.id.spSize);
        spinner.setVisibility(0);
        spinner2.setVisibility(0);
        if (u() != null) {
            // The stored preference is "zoomIndex,sizeIndex". A part that is not a number falls
            // back to 6 or 1.
            String[] split = androidx.preference.PreferenceManager.getDefaultSharedPreferences(u()).getString("p_s_h_z_s", "6,1").split(",");
            int i = 6;
            try {
                i = Integer.parseInt(split[0]);
            } catch (NumberFormatException unused) {
            }
            int i2 = 1;
            try {
                i2 = Integer.parseInt(split[1]);
            } catch (NumberFormatException unused2) {
            }
            ArrayAdapter<String> paddedSpinnerAdapter = new PaddedSpinnerAdapter(u());
            // Zoom choices run from 12 to 18, so index i shows zoom 12 + i, and the default index
            // 6 shows 18.
            for (int i3 = 12; i3 <= 18; i3++) {
                paddedSpinnerAdapter.add(String.valueOf(i3));
            }
            spinner.setAdapter(paddedSpinnerAdapter);
            spinner.setSelection(i);
            spinner.setOnItemSelectedListener(new ZoomSpinnerListener(this));
            ArrayAdapter<String> paddedSpinnerAdapter2 = new PaddedSpinnerAdapter(u());
            paddedSpinnerAdapter2.addAll(getResources().getStringArray(R.array.options_sat_map_size));
            spinner2.setAdapter(paddedSpinnerAdapter2);
            spinner2.setSelection(i2);
            spinner2.setOnItemSelectedListener(new SizeSpinnerListener(this));
        }
    }

    @Override
    public final String getTargetSku() {
        return this.pendingSku == null ? "map.gs.small" : this.pendingSku;
    }

    @Override
    public final void onStoragePermitted() {
        subscribe();
    }

    @Override
    public final void onSkuPurchased(String str) {
        Context context;
        String str2;
        // Each of the three SKUs logs its own event. An unknown SKU logs nothing but still stores
        // the metadata and starts storage work.
        if ("map.small".equals(str)) {
            context = u();
            str2 = "sat_h_bought_low";
            ParcelWriter.logEvent(context, str2);
        } else if ("map.gs.small".equals(str)) {
            context = u();
            str2 = "sat_h_bought_mid";
            ParcelWriter.logEvent(context, str2);
        } else if ("map.gs.medium".equals(str)) {
            context = u();
            str2 = "sat_h_bought_high";
            ParcelWriter.logEvent(context, str2);
        }
        // The key is column_row_currentZoom_maxZoom, for example 4300_2700_13_17, stored with the
        // value 0.
        this.tileStore.putMetadata(this.tileCoords[0] + "_" + this.tileCoords[1] + "_" + this.currentZoom + "_" + this.maxZoom, (short) 0);
        onStorageReady();
    }

    /**
     * State 1 hides both buttons and shows the first description. Every other state shows the
     * buttons and sets new click handlers on them.
     */
    public final void setDownloadState(int i) {
        if (i == 1) {
            this.okButton.setVisibility(8);
            this.cancelButton.setVisibility(8);
            this.descriptionView.setText(R.string.load_sat_description_1);
            return;
        }
        this.okButton.setVisibility(0);
        this.cancelButton.setVisibility(0);
        this.descriptionView.setText(R.string.load_dnipro1_text_info_2);
        this.okButton.setOnClickListener(new ClickDispatcher3(8, this));
        this.cancelButton.setOnClickListener(new ClickDispatcher(11, this));
    }

    /**
     * Saves the zoom index and the size option before the superclass step; for example, maxZoom 17
     * with size 1 stores "6,1", which onViewCreated reads back.
     */
    @Override
    public final void U() {
        if (u() != null) {
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(u()).edit().putString("p_s_h_z_s", (this.maxZoom - 11) + "," + this.sizeOption).apply();
        }
        super.U();
    }

    /**
     * Retries the storage action when request 1002 returns with its first result granted (0).
     */
    @Override
    public final void V(int i, String[] strArr, int[] iArr) {
        super.V(i, strArr, iArr);
        if (i == 1002 && iArr.length > 0 && iArr[0] == 0) {
            runWithStoragePermission(new PermissionAction(this, 0), 1002);
        }
    }

    /**
     * Uses request code 1000, which V does not retry; only 1002 is retried.
     */
    @Override
    public final void onStorageReady() {
        runWithStoragePermission(new StorageAction(3, this), 1000);
    }

    @Override
    public final String[] getSkus2() {
        return new String[]{"map.small", "map.gs.small", "map.gs.medium"};
    }

    /**
     * Lazily creates a single provider over the tile database file at the screen density and
     * reuses it, so subscribe sees the same instance.
     */
    @Override
    public final LayerView createRequestParams() {
        if (this.offlineTileProvider == null) {
            this.offlineTileProvider = new OfflineTileProvider(OfflineTileCache.getDatabaseFile(), App.instance.getResources().getDisplayMetrics().density, false);
        }
        return this.offlineTileProvider;
    }

    /**
     * Spinner adapter that adds 10dp of padding on every side of each dropdown row.
     */
    public static final class PaddedSpinnerAdapter extends ArrayAdapter<String> {
        public PaddedSpinnerAdapter(Context context) {
            super(context, 17367049);
        }

        @Override
        public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
            View dropDownView = super.getDropDownView(i, view, viewGroup);
            int dimension = (int) GeoUtils.dpToPx(10.0f, dropDownView.getContext());
            dropDownView.setPadding(dimension, dimension, dimension, dimension);
            return dropDownView;
        }
    }
}
