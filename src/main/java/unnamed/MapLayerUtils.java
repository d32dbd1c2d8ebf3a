/*
 * Turns a map file or folder on disk into a map layer. buildLayerInfo looks at the path's suffix
 * and neighbouring files, finds a calibration .map file where one is needed, and fills a
 * TrackExportConfig. That config holds a kind code in trackId, the file to draw and its bounds, or
 * an error code in totalCount. openLayer and createLayerView switch on that kind: 1 is an .mbtiles
 * provider, 2 starts an asynchronous MapLoadTask, 3 builds an image source through a shared
 * ImageLayerFactory, and 4 reads a tile folder. showLayerError turns the totalCount codes into
 * messages.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class MapLayerUtils {
	public static final int LAYER_TYPE_NONE = 0;

	/**
	 * Returns null for a path that does not exist and leaves the given disposable alone. Otherwise
	 * the old layer is disposed first, so kind 2, a failed kind 3 and any error result all return
	 * null with the old layer already gone.
	 */
	public static Disposable openLayer(String path, Context context, Disposable disposable, LayerFactory factory) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}

		if (disposable != null) {
			disposable.dispose();
			disposable.clear();
			disposable = null;
		}
		TrackExportConfig layerInfo = buildLayerInfo(file);
		float density = context.getResources().getDisplayMetrics().density;
		int trackId = layerInfo.trackId;
		if (trackId == 1) {
			TileLayerOptions opts = new TileLayerOptions();
			// The third argument is true when the file's path starts with the app's storage
			// directory path.
			opts.setSource(new OfflineTileProvider(layerInfo.file, density, layerInfo.file.getPath()
					.startsWith(StorageUtils.getStorageDir(context).getPath())));
			disposable = factory.create(opts);

		} else if (trackId == 2) {
			// ParcelWriter's state is reset only when it last held a different path.
			if (!path.equals(ParcelWriter.currentPath)) {
				ParcelWriter.reset();
			}
			// No disposable is produced for kind 2 here, because the MapLoadTask runs
			// asynchronously and its result does not come back through this method.
			new MapLoadTask(context, layerInfo, "MAIN_MAP").execute(layerInfo.file.getPath());

		} else if (trackId == 3) {
			if (layerInfo.file.exists()) {
				// The factory is created on first use and kept in a static field for later calls,
				// also shared with createLayerView.
				if (ImageLayerFactory.instance == null) {
					ImageLayerFactory.instance = new ImageLayerFactory();
				}
				TileLayerSource src = ImageLayerFactory.instance.createSource(context, layerInfo, layerInfo.file.getPath(), density);
				if (src != null) {
					TileLayerOptions opts = new TileLayerOptions();
					opts.setSource(src);
					disposable = factory.create(opts);
				}
			}

		} else if (trackId == 4) {
			TileLayerOptions opts = new TileLayerOptions();
			opts.setSource(new OfflineTileSource(layerInfo.file.getPath(), density));
			disposable = factory.create(opts);
		}
		return disposable;
	}

	public static TrackExportConfig buildLayerInfo(File file) {
		TrackExportConfig config = new TrackExportConfig();
		String path = file.getPath();
		// Image suffixes are matched case-sensitively here, while .mbtiles and .map are matched on
		// the lower-cased path.
		if (path.endsWith(".jpg") || path.endsWith(".png")) {
			MapFile map = findMapFile(file);
			// An image without a .map file is still taken as kind 2 when a file with the same base
			// name and a .dat suffix exists, or failing that a .kml one. For example, for a/b.jpg
			// it checks a/b.dat, then a/b.kml. Only when neither exists is error 5 returned.
			if (map == null) {
				// Reads MapLoadTask's static state; the value is unused.
				int zero = MapLoadTask.ZERO;
				File fileForKml = null;
				String newPath = file.getPath();
				String extension = newPath.endsWith(".jpg") ? ".jpg" : ".png";
				String dbPath = newPath.replace(extension, ".dat");
				File dbFile = new File(dbPath);
				if (!dbFile.exists()) {
					String kmlPath = newPath.replace(extension, ".kml");
					File kmlFile = new File(kmlPath);
					if (kmlFile.exists()) {
						fileForKml = kmlFile;
					}
				} else {
					fileForKml = dbFile;
				}

				if (fileForKml == null) {
					// This early return skips the shared exit below, so maxPoints is set here too.
					config.totalCount = 5;
					config.maxPoints = 100;
					return config;
				}
			}
			config.trackId = 2;
			config.file = file;
			config.trackStyle = map;
			// Bounds are filled only when a .map file was found, so the .dat/.kml case leaves them
			// unset.
			if (map != null) {
				LatLngBounds2 bounds2 = map.getBounds();
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				// The bounds span from the map's minimum corner to its maximum corner.
				builder.include(new LatLng(bounds2.minLat, bounds2.minLng));
				builder.include(new LatLng(bounds2.maxLat, bounds2.maxLng));
				config.bounds = builder.build();
			}
		} else if (GeoUtils.isOzfFile(path)) {
			MapFile map = findMapFile(file);
			if (map == null) {
				// An OZF image with no matching .map file gives error 2.
				config.totalCount = 2;
			} else {
				config.trackId = 3;
				config.file = file;
				config.trackStyle = map;
				LatLngBounds2 bounds2 = map.getBounds();
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				builder.include(new LatLng(bounds2.minLat, bounds2.minLng));
				builder.include(new LatLng(bounds2.maxLat, bounds2.maxLng));
				config.bounds = builder.build();
			}
		} else if (path.toLowerCase().endsWith(".mbtiles")) {
			config.trackId = 1;
			config.file = file;
			config.bounds = readBounds(file);

		} else if (path.toLowerCase().endsWith(".map")) {
			// A read failure leaves map null, and the fallback and error codes below handle that
			// case.
			MapFile map = null;
			try {
				map = MapFileReader.read(file);
			} catch (IOException ignored) {}

			File imagFile;
			String imageName;
			// Fall back to an image in the same folder whose name prefixes the map file's name.
			if (map == null || (imageName = map.imageName) == null || imageName.isEmpty()
					|| !imageName.toLowerCase().endsWith(".jpg") && !imageName.toLowerCase().endsWith(".png")
					|| !(imagFile = new File(file.getParent(), imageName)).exists()) {
				final File absFile = file.getParentFile();
				final String[] fileNames = absFile.list();
				final String fileName = file.getName();
				imagFile = null;
				for (String nam : fileNames) {
					// Each folder entry's extension is stripped and the rest lower-cased, then
					// tested as a prefix of the map file's lower-cased name. For map Area.map, the
					// entry Area.jpg reduces to area and matches. Area.map itself also reduces to
					// area, but it is skipped for not being jpg, png or OZF. The first match in
					// list order wins.
					String mapFileName = nam.replace(GeoUtils.getExtensionWithDot(nam), "").toLowerCase();
					if (fileName.toLowerCase().startsWith(mapFileName)
							&& (nam.toLowerCase().endsWith(".jpg") || nam.toLowerCase().endsWith(".png") || GeoUtils.isOzfFile(nam.toLowerCase()))) {
						imagFile = new File(absFile, nam);
						break;
					}
				}
			}

			// No image gives error 1, and an image found with map still null gives error 4.
			// Otherwise the kind follows the image's format: 3 for OZF and 2 for jpg/png.
			if (imagFile == null) {
				config.totalCount = 1;
			} else if (map == null) {
				config.totalCount = 4;
			} else {
				config.trackId = GeoUtils.isOzfFile(imagFile.getName()) ? 3 : 2;
				config.file = imagFile;
				config.trackStyle = map;
				LatLngBounds2 bounds2 = map.getBounds();
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				builder.include(new LatLng(bounds2.minLat, bounds2.minLng));
				builder.include(new LatLng(bounds2.maxLat, bounds2.maxLng));
				config.bounds = builder.build();
			}
		} else if (file.isDirectory()) {
			config.trackId = 4;
			config.file = file;
		} else {
			config.totalCount = 3;
		}
		config.maxPoints = 100;
		return config;
	}

	/**
	 * Uses the same kind switch as openLayer but returns the bare source without disposing
	 * anything. Kind 2, a missing kind 3 file and any other kind return null. Kind 1's third
	 * argument comes from layer.isEnabled rather than a storage-path check.
	 */
	public static LayerView createLayerView(Context context, TrackExportConfig layer) {
		float density = context.getResources().getDisplayMetrics().density;
		int trackId = layer.trackId;
		if (trackId == 1) {
			return new OfflineTileProvider(layer.file, density, layer.isEnabled);

		} else if (trackId == 2) {
			if (!layer.file.getPath().equals(ParcelWriter.currentPath)) {
				ParcelWriter.reset();
			}
			new MapLoadTask(context, layer, "LAYER").execute(layer.file.getPath());

		} else if (trackId == 3) {
			if (layer.file.exists()) {
				if (ImageLayerFactory.instance == null) {
					ImageLayerFactory.instance = new ImageLayerFactory();
				}
				return ImageLayerFactory.instance.createSource(context, layer, layer.file.getPath(), density);
			}

		} else if (trackId == 4) {
			return new OfflineTileSource(layer.file.getPath(), density);
		}
		return null;
	}

	public static void deleteLayer(Context context, TrackExportConfig cardInfo) {
		SQLiteOpenHelper helper = new TrekDatabaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// The position is placed directly into the where clause as the row id. The database and
		// helper are closed after this single delete.
		String selection = "id = " + cardInfo.position;
		db.delete("LAYERSTABLE", selection, null);
		db.close();
		helper.close();
	}

	public static void showLayerList(ArrayList<TrackExportConfig> layers,
	                                 androidx.fragment.app.p manager,
	                                 LayerListDialog.LayerActionListener actionListener) {
		// A null or empty list shows nothing. The list is assigned before snapshotTransparencies
		// runs, and the listener is set before the dialog is shown.
		if (layers != null && layers.size() > 0) {
			LayerListDialog dialog = new LayerListDialog();
			dialog.layers = layers;
			dialog.snapshotTransparencies();
			dialog.listener = actionListener;
			dialog.show(manager, null);
		}
	}

	/**
	 * Reads the bounds row from the MBTiles metadata table, laid out as
	 * minLng,minLat,maxLng,maxLat with optional spaces after the commas. For example, "-10, 40, 5,
	 * 50" gives south-west (40,-10) and north-east (50,5). Returns null when the database is not
	 * open or the row is missing. Fewer than four parts or a non-numeric part throws.
	 */
	public static LatLngBounds readBounds(File mbtilesFile) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(mbtilesFile.getAbsolutePath(), null,
				SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		if (db.isOpen()) {
			Cursor cursor = db.query("metadata", new String[]{"value"}, "name = ?", new String[]{"bounds"}, null, null, null);
			try {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					String boundsStr = cursor.getString(0);
					String[] coords = boundsStr.split(",\\s*");
					double minLng = Double.parseDouble(coords[0]);
					double minLat = Double.parseDouble(coords[1]);
					double maxLng = Double.parseDouble(coords[2]);
					double maxLat = Double.parseDouble(coords[3]);

					LatLng maxLatLng = new LatLng(maxLat, maxLng);
					LatLng minLatLng = new LatLng(minLat, minLng);
					return new LatLngBounds(minLatLng, maxLatLng);
				}
			} finally {
				// Cursor and database are closed on every exit from the try, including the return
				// with bounds.
				cursor.close();
				db.close();
			}
		}
		return null;
	}

	/**
	 * Removes the result of getExtensionWithDot from the file's name and lower-cases what is left.
	 * It returns the first .map file in the same folder whose lower-cased name starts with that
	 * base. A read failure is logged and the search moves on to the next candidate.
	 */
	public static MapFile findMapFile(File file) {
		final File absFile = file.getParentFile();
		final String[] fileNames = absFile.list();
		final String mapFileName = file.getName().replace(GeoUtils.getExtensionWithDot(file.getPath()), "").toLowerCase();
		for (String nam : fileNames) {
			if (nam.toLowerCase().startsWith(mapFileName) && nam.toLowerCase().endsWith(".map")) {
				try {
					return MapFileReader.read(new File(absFile, nam));
				} catch (IOException e) {
					Log.e("a20", "findMapFileForImage: ", e);
				}
			}
		}
		return null;
	}

	public static void showLayerError(int errorCode, androidx.fragment.app.p manager) {
		int message = R.string.unknown_error;
		// Codes 1 to 5 match the totalCount values set by buildLayerInfo, and 6 has its own
		// message. Any other code, including 0, keeps the generic unknown-error string.
		switch (errorCode) {
			case 1:
				message = R.string.layer_error_missing_image;
				break;
			case 2:
				message = R.string.layer_error_missing_map_file;
				break;
			case 3:
				message = R.string.layer_error_unknown_format;
				break;
			case 4:
				message = R.string.layer_error_wrong_map_file;
				break;
			case 5:
				message = R.string.layer_error_missing_link_file;
				break;
			case 6:
				message = R.string.layer_error_duplication;
				break;
		}

		MessageDialog.newInstance(message).show(manager, null);
	}
}
