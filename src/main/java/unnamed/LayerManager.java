/*
 * Keeps the user's offline map layers in step across a SQLite table, an in-memory list and the
 * tile overlays drawn on the map. The constructor reads the stored rows, drops those whose files
 * are gone or whose bounds can't be read, and draws the rest through addOverlay. onImageSaved
 * checks a new file, inserts its row and draws it. Each overlay's id is copied into its item's
 * fileName, and that id is how the remove, hide and transparency methods find the overlay for an
 * item. clearTileOverlays drops only the overlays and leaves layerItems, so reapplyLayers can draw
 * them again.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.offline_maps.ozf.androzic.OzfDecoder;
import com.pellafen.susanin.offline_maps.ozf.androzic.OzfFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class LayerManager implements LayerListDialog.LayerActionListener {
    public static final int DEFAULT_LAYER_TYPE;
    public final Context context;
    public final LayerFactory map;
    public final MapFragment host;
    /**
     * Overlays now on the map, at most one per drawn item; they are matched to items by id, never
     * by list index.
     */
    public final ArrayList<Disposable> tileOverlays = new ArrayList<>();
    /**
     * Layer rows loaded or added in this session: position holds the database row id, maxPoints
     * the opacity percent read from TRANSPARENCY, and trackId the layer type.
     */
    public final ArrayList<TrackExportConfig> layerItems = new ArrayList<>();
    // The names MapFragment uses for host, layerItems and tileOverlays.
    public final MapFragment fragment;
    /**
     * These are the same list objects as layerItems and tileOverlays, not copies, so a change made
     * through either name shows in both.
     */
    public final ArrayList<TrackExportConfig> items = layerItems;
    public final ArrayList<Disposable> overlays = tileOverlays;

    public LayerManager(Context context, LayerFactory layerFactory, MapFragment mapFragment) {
        this.context = context;
        this.map = layerFactory;
        this.host = this.fragment = mapFragment;
        int layerType = MapLayerUtils.LAYER_TYPE_NONE;
        SQLiteOpenHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        // The empty projection means this query only counts rows, so storage permission is asked
        // for only when stored layers exist.
        Cursor cursor = writableDatabase.query("LAYERSTABLE", new String[0], null, null, null, null, null);
        boolean hasStoredLayers = cursor.getCount() > 0;
        cursor.close();
        writableDatabase.close();
        helper.close();
        // If permission is not granted, nothing is loaded and both lists stay empty.
        if (hasStoredLayers && StoragePermissionHelper.requestStoragePermission(context, mapFragment.getFragmentManager(), false)) {
            Log.d("", "getLayerList: start");
            SQLiteOpenHelper listHelper = new TrekDatabaseHelper(context);
            SQLiteDatabase listDatabase = listHelper.getWritableDatabase();
            Cursor layerCursor = listDatabase.query("LAYERSTABLE",
                    new String[]{"", "path", "name", "TRANSPARENCY", "type", "link_file"}, null, null, null, null,
                    null);
            ArrayList<TrackExportConfig> storedLayers = new ArrayList<>();
            if (layerCursor.moveToFirst()) {
                int idIndex = layerCursor.getColumnIndex("");
                int pathIndex = layerCursor.getColumnIndex("path");
                int nameIndex = layerCursor.getColumnIndex("name");
                int transparencyIndex = layerCursor.getColumnIndex("TRANSPARENCY");
                int typeIndex = layerCursor.getColumnIndex("type");
                int linkFileIndex = layerCursor.getColumnIndex("link_file");
                do {
                    TrackExportConfig layer = new TrackExportConfig();
                    layer.position = layerCursor.getInt(idIndex);
                    // A row whose file no longer exists is deleted from the table instead of being
                    // loaded.
                    if ((layer.file = new File(layerCursor.getString(pathIndex))).exists()) {
                        layer.title = layerCursor.getString(nameIndex);
                        layer.maxPoints = layerCursor.getInt(transparencyIndex);
                        layer.trackId = layerCursor.getInt(typeIndex);
                        String linkPath = layerCursor.getString(linkFileIndex);
                        // A link file gives the layer bounds that span its two corner coordinates;
                        // for example, corners (55.0, 37.0) and (56.0, 38.0) build bounds covering
                        // both points.
                        if (linkPath != null) {
                            File linkFile = new File(linkPath);
                            MapFile mapFile = null;
                            try {
                                mapFile = MapFileReader.read(linkFile);
                            } catch (IOException e) {
                                // an unreadable link file leaves the layer without bounds
                            }
                            // trackStyle holds the parsed link file, or null if it could not be
                            // read; onImageSaved compares it when checking for duplicates and
                            // stores its path.
                            layer.trackStyle = mapFile;
                            if (mapFile != null) {
                                BoundingBox box = mapFile.getBounds();
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                builder.include(new LatLng(box.latitude1, box.longitude1));
                                builder.include(new LatLng(box.latitude2, box.longitude2));
                                layer.bounds = builder.build();
                            }
                        } else if (layer.title.toLowerCase().endsWith(".mbtiles")) {
                            try {
                                layer.bounds = MapLayerUtils.readBounds(layer.file);
                            } catch (Exception e) {
                                MapLayerUtils.deleteLayer(context, layer);
                                layer = null;
                            }
                        }
                        if (layer != null) {
                            storedLayers.add(layer);
                        }
                    } else {
                        MapLayerUtils.deleteLayer(context, layer);
                    }
                } while (layerCursor.moveToNext());
                layerCursor.close();
            }
            listDatabase.close();
            listHelper.close();
            Log.d("", "getLayerList: end");
            this.layerItems.addAll(storedLayers);
            if (this.layerItems.size() > 0) {
                Iterator<TrackExportConfig> iterator = this.layerItems.iterator();
                while (iterator.hasNext()) {
                    TrackExportConfig trackExportConfig = iterator.next();
                    // A second pass removes items whose file is null or missing, and deletes their
                    // rows as well.
                    if (trackExportConfig.file == null || !trackExportConfig.file.exists()) {
                        MapLayerUtils.deleteLayer(this.context, trackExportConfig);
                        iterator.remove();
                    }
                }
            }
            if (this.layerItems.size() > 0) {
                Iterator<TrackExportConfig> it = this.layerItems.iterator();
                while (it.hasNext()) {
                    // addOverlay stores each new overlay's id in the item's fileName, which later
                    // lookups depend on.
                    addOverlay(it.next());
                }
                MapFragment mapFragment2 = this.host;
                // The layers menu item is switched on when at least one layer was drawn.
                mapFragment2.updateLayersMenuItem(mapFragment2.layersMenuItem, true);
            }
        }
    }

    @Override
    public final void onLayerClicked(TrackExportConfig trackExportConfig) {
        Log.d("", "removeLayerFromMap: ");
        // A type 3 layer also holds an open reader in the shared ImageLayerFactory list, found at
        // the item's position; that reader is closed and the entry removed before the overlay
        // goes.
        if (trackExportConfig.trackId == 3) {
            if (ImageLayerFactory.instance == null) {
                ImageLayerFactory.instance = new ImageLayerFactory();
            }
            ImageLayerFactory imageLayerFactory = ImageLayerFactory.instance;
            LogHelper.appendAndLog(new StringBuilder().append("removeItem: ownMapItem "), trackExportConfig.position, "");
            OzfFile ozfFile = imageLayerFactory.items.get(trackExportConfig.position).source.ozfFile;
            byte[] decodeTable = OzfDecoder.DECODE_TABLE;
            try {
                ozfFile.reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageLayerFactory.items.remove(trackExportConfig.position);
        }
        // Only the first overlay whose id equals the item's fileName is removed. layerItems is not
        // changed here, so the item stays in the list.
        Iterator<Disposable> it = this.tileOverlays.iterator();
        while (it.hasNext()) {
            Disposable tileOverlay = it.next();
            if (tileOverlay != null && tileOverlay.getId().equals(trackExportConfig.fileName)) {
                tileOverlay.remove();
                tileOverlay.destroy();
                it.remove();
                break;
            }
        }
        if (this.layerItems.size() == 0) {
            Log.d("", "onHideClick: layerItemList.size() == 0");
            MapFragment mapFragment = this.host;
            mapFragment.updateLayersMenuItem(mapFragment.layersMenuItem, false);
            return;
        }
        Log.d("", "onHideClick: layerItemList.size() == " + this.layerItems.size());
    }

    @Override
    public final void onImageSaved(File file, boolean zoomToLayer) {
        Log.d("", "onEvent: ActionAddLayer");
        TrackExportConfig buildLayerInfo = MapLayerUtils.buildLayerInfo(file);
        // A nonzero totalCount is an error code from buildLayerInfo; the list is shown again
        // together with that code's error, and nothing is added.
        if (buildLayerInfo.totalCount != 0) {
            LogHelper.appendAndLog(new StringBuilder("onEvent: ActionAddLayer Error Code: "), buildLayerInfo.totalCount, "");
            MapLayerUtils.showLayerList(this.layerItems, this.host.getFragmentManager(), this);
            MapLayerUtils.showLayerError(buildLayerInfo.totalCount, this.host.getFragmentManager());
            return;
        }
        if (this.layerItems.size() == 0) {
            MapFragment mapFragment = this.host;
            mapFragment.updateLayersMenuItem(mapFragment.layersMenuItem, true);
        } else {
            Iterator<TrackExportConfig> it = this.layerItems.iterator();
            while (it.hasNext()) {
                TrackExportConfig trackExportConfig = it.next();
                // A file is refused as a duplicate (error 6) when its path matches and either the
                // link files are equal or one of them is absent; for example, the same path loaded
                // once with a link file and once without is refused.
                if (trackExportConfig.file.getPath().equals(buildLayerInfo.file.getPath()) && (trackExportConfig.trackStyle == null || buildLayerInfo.trackStyle == null || trackExportConfig.trackStyle.equals(buildLayerInfo.trackStyle))) {
                    Log.d("", "onEvent: ActionAddLayer duplicate map!");
                    MapLayerUtils.showLayerList(this.layerItems, this.host.getFragmentManager(), this);
                    MapLayerUtils.showLayerError(6, this.host.getFragmentManager());
                    return;
                }
            }
        }
        // New layers start fully opaque: maxPoints 100 gives a transparency of (100 - 100) / 100 =
        // 0 in addOverlay, matching the TRANSPARENCY 100 stored below.
        buildLayerInfo.maxPoints = 100;
        Context context = this.host.getContext();
        Log.d("", "putLayerToDBandList: ");
        File layerFile = buildLayerInfo.file;
        String name = layerFile.getName();
        TrekDatabaseHelper databaseHelper = new TrekDatabaseHelper(context);
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("path", layerFile.getPath());
        contentValues.put("TRANSPARENCY", (Integer) 100);
        contentValues.put("name", name);
        contentValues.put("type", Integer.valueOf(buildLayerInfo.trackId));
        contentValues.put("link_file", buildLayerInfo.trackStyle == null ? null : buildLayerInfo.trackStyle.path);
        buildLayerInfo.title = name;
        // SQLiteDatabase.insert returns the new row id, or -1 on failure; a negative position
        // keeps addOverlay from deleting a row that was never written.
        buildLayerInfo.position = (int) writableDatabase.insert("LAYERSTABLE", null, contentValues);
        contentValues.clear();
        writableDatabase.close();
        databaseHelper.close();
        buildLayerInfo.trackId = buildLayerInfo.trackId;
        buildLayerInfo.maxPoints = buildLayerInfo.maxPoints;
        buildLayerInfo.totalCount = buildLayerInfo.totalCount;
        buildLayerInfo.file = buildLayerInfo.file;
        buildLayerInfo.fileName = buildLayerInfo.fileName;
        buildLayerInfo.trackStyle = buildLayerInfo.trackStyle;
        buildLayerInfo.bounds = buildLayerInfo.bounds;
        buildLayerInfo.isEnabled = buildLayerInfo.isEnabled;
        buildLayerInfo.position = buildLayerInfo.position;
        buildLayerInfo.title = buildLayerInfo.title;
        this.layerItems.add(buildLayerInfo);
        addOverlay(buildLayerInfo);
        // The camera zooms only when the caller asks for it and bounds are known, using padding 0.
        if (zoomToLayer && buildLayerInfo.bounds != null) {
            this.map.animateCamera(CameraUpdates.newLatLngBounds(buildLayerInfo.bounds, 0));
        }
        // The layer list dialog is shown again after every successful add.
        MapLayerUtils.showLayerList(this.layerItems, this.host.getFragmentManager(), this);
    }

    public final void addOverlay(TrackExportConfig trackExportConfig) {
        int layerType = MapLayerUtils.LAYER_TYPE_NONE;
        // isEnabled is true only for files under the app's storage directory.
        trackExportConfig.isEnabled = trackExportConfig.file.getPath().startsWith(StorageUtils.getStorageDir(this.context).getPath());
        LayerView layerView = MapLayerUtils.createLayerView(this.context, trackExportConfig);
        // When no view can be made or the file is missing, no overlay is drawn. The row is deleted
        // only when there is no view, the item has a stored row (position >= 0) and its type is
        // not 2.
        if (layerView == null || !trackExportConfig.file.exists()) {
            // an image layer (type 2) has no view yet: MapLoadTask adds its overlay, so its row stays
            if (layerView != null || trackExportConfig.position < 0 || trackExportConfig.trackId == 2) {
                return;
            }
            MapLayerUtils.deleteLayer(this.context, trackExportConfig);
            return;
        }
        LayerFactory layerFactory = this.map;
        TileLayer tileLayerOptions = new TileLayer();
        tileLayerOptions.tileProvider(layerView);
        // maxPoints is an opacity percent: 100 gives 0.0 and 30 gives 0.7. Values outside 0..100
        // fail the range check below.
        float f = (100 - trackExportConfig.maxPoints) / 100.0f;
        ArgumentChecks.checkArgument("Transparency must be in the range [0..1]", f >= 0.0f && f <= 1.0f);
        tileLayerOptions.transparency = f;
        Disposable addTileOverlay = layerFactory.addTileOverlay(tileLayerOptions);
        trackExportConfig.fileName = addTileOverlay.getId();
        this.tileOverlays.add(addTileOverlay);
    }

    public final void refreshLayers() {
        boolean isExternal = false;
        // If permission is denied, nothing is shown.
        if (StoragePermissionHelper.requestStoragePermission(this.context, this.host.getFragmentManager(), isExternal)) {
            // With no layers, a folder picker opens instead of the list, with a DispatchConsumer
            // that holds this manager as its callback.
            if (this.layerItems.size() == 0) {
                MapFolderPickerFragment folderPicker = MapFolderPickerFragment.newInstance(1);
                folderPicker.folderCallback = new DispatchConsumer(1, this);
                folderPicker.show(this.host.getFragmentManager(), (String) null);
                return;
            }
            MapLayerUtils.showLayerList(this.layerItems, this.host.getFragmentManager(), this);
        }
    }

    public final void clearTileOverlays() {
        Log.d("clearTileOverlays", "clearTileOverlays");
        // The host's trek overlay is removed and set to null along with the tile overlays.
        Disposable layer = this.host.trekOverlay;
        if (layer != null) {
            layer.remove();
            this.host.trekOverlay.destroy();
            this.host.trekOverlay = null;
        }
        if (this.tileOverlays.size() > 0) {
            Iterator<Disposable> it = this.tileOverlays.iterator();
            while (it.hasNext()) {
                Disposable tileOverlay = it.next();
                tileOverlay.remove();
                tileOverlay.destroy();
            }
            // Only the overlays are cleared; layerItems keeps every item so reapplyLayers can draw
            // them again.
            this.tileOverlays.clear();
        }
    }

    public final void setLayersVisible(boolean hide) {
        // With hide true, every overlay becomes fully transparent (1.0). With false, each overlay
        // gets back the transparency of the item with the same id. Remote errors from the map are
        // rethrown unchecked as RemoteFailureException.
        if (hide) {
            Iterator<Disposable> it = this.tileOverlays.iterator();
            while (it.hasNext()) {
                Disposable overlay = it.next();
                try {
                    overlay.delegate.setTransparency(1.0f);
                } catch (RemoteException e) {
                    throw new RemoteFailureException(e);
                }
            }
            ParcelWriter.logEvent(this.host.getContext(), "layers_hide");
            return;
        }
        Iterator<Disposable> it2 = this.tileOverlays.iterator();
        while (it2.hasNext()) {
            Disposable overlay = it2.next();
            Iterator<TrackExportConfig> it3 = this.layerItems.iterator();
            while (it3.hasNext()) {
                TrackExportConfig item = it3.next();
                if (overlay.getId().equals(item.fileName)) {
                    float transparency = (100 - item.maxPoints) / 100.0f;
                    try {
                        overlay.delegate.setTransparency(transparency);
                        break;
                    } catch (RemoteException e) {
                        throw new RemoteFailureException(e);
                    }
                }
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onLayerDeleted(TrackExportConfig trackExportConfig) {
        Iterator<Disposable> it = this.tileOverlays.iterator();
        while (it.hasNext()) {
            Disposable overlay = it.next();
            // Applies the item's stored transparency to its matching overlay, for example
            // maxPoints 60 sets 0.4, and stops at the first match.
            if (overlay.getId().equals(trackExportConfig.fileName)) {
                float transparency = (100 - trackExportConfig.maxPoints) / 100.0f;
                try {
                    overlay.delegate.setTransparency(transparency);
                } catch (RemoteException e) {
                    throw new RemoteFailureException(e);
                }
                return;
            }
        }
    }

    @Override
    public final void onLayerMoved(TrackExportConfig trackExportConfig) {
        LayerFactory layerFactory = this.map;
        LatLngBounds latLngBounds = trackExportConfig.bounds;
        int layerType = MapLayerUtils.LAYER_TYPE_NONE;
        // Moves the camera to the item's bounds with no animation and no padding.
        layerFactory.moveCamera(CameraUpdates.newLatLngBounds(latLngBounds, 0));
    }

    public final void reapplyLayers() {
        // Adds a new overlay for every item and removes none, so it expects clearTileOverlays to
        // have run first.
        if (hasLayers()) {
            Iterator<TrackExportConfig> it = this.layerItems.iterator();
            while (it.hasNext()) {
                addOverlay(it.next());
            }
        }
    }

    /**
     * This and the following methods forward unchanged to refreshLayers, clearTileOverlays,
     * reapplyLayers, onImageSaved and setLayersVisible.
     */
    public final void showLayersDialog() {
        refreshLayers();
    }

    public final void hideLayers() {
        clearTileOverlays();
    }

    public final void restoreLayers() {
        reapplyLayers();
    }

    public final void loadFile(File file, boolean zoomToLayer) {
        onImageSaved(file, zoomToLayer);
    }

    public final void setDragging(boolean hide) {
        setLayersVisible(hide);
    }

    public final boolean hasLayers() {
        return this.layerItems.size() > 0;
    }

    static {
        DEFAULT_LAYER_TYPE = 0;
    }
}
