/*
 * Multi-purpose callback whose behaviour depends on the interface method called and, for accept,
 * on the integer type chosen at construction. The constructor pairs type with a target object, and
 * each method casts target to the class it expects. These targets are a backup sizing job, a
 * progress dialog, several UI helpers, a map-region picker, a file list and a route index. A
 * mismatched type and target fails with a ClassCastException at call time.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackupAndMapsHandler implements TaskRunner.Task, CursorSource.Job, ValueConsumer, ValueFunction,
		PairFunction, MapController.MarkerClickListener, UiAction {
public final Object target;

public final int type;

  public BackupAndMapsHandler(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  /**
   * Measures each backup category in order, emitting {string resource id, step index} before each
   * step so a progress listener can show the title and advance, and stores the byte counts in
   * backup.sizes under fixed keys.
   */
  private void backupAndMaps(EmitterSource.Emitter emitter) {
			DateValidator backup = (DateValidator) target;
      File dbFile = backup.context.getDatabasePath("saveTrek");
      emitter.emit(new int[]{R.string.backup_item_title_db, 0});
      backup.sizes.put("db", dbFile.length());

      emitter.emit(new int[]{R.string.backup_item_title_prefs, 1});
      String prefsStr = backup.exportPrefs();
      backup.sizes.put("prefs", Long.valueOf(prefsStr.getBytes().length));

      emitter.emit(new int[]{R.string.backup_item_title_maps, 2});
      long hereSize = 0L;
      if (OfflineTileCache.getDatabaseFile().exists()) {
        hereSize = OfflineTileCache.getDatabaseFile().length();
      }
      long extraSize = 0L;
      File extraDir = StorageUtils.getExtraMapsDir(backup.context);
      // The extra maps size stays 0 unless the directory exists and lists at least one entry.
      if (extraDir.exists() && extraDir.list() != null && extraDir.list().length > 0) {
        extraSize = DateValidator.sizeOf(extraDir);
      }
      // Example: maps dir 100, here 10, extra 5 gives total 115; with osm 40 and sat 30 the
      // remainder is 115 - 40 - 30 - 10 - 5 = 30.
      long totalSize = DateValidator.sizeOf(StorageUtils.getMapsDir(backup.context, false)) + hereSize + extraSize;
      long osmSize = DateValidator.sizeOf(TileMath.getOsmDir());
      long satSize = DateValidator.sizeOf(CjkRanges.getSatDir());
      // whatever is not covered by the known map kinds
      long otherSize = totalSize - osmSize - satSize - hereSize - extraSize;
      Log.d("s8", "checkMaps: " + osmSize + " " + satSize + " " + otherSize);
      // Array order is osm, sat, other, here, extra; the puts below read it by these indices.
      long[] mapsParts = {osmSize, satSize, otherSize, hereSize, extraSize};
      backup.sizes.put("osm", mapsParts[0]);
      backup.sizes.put("sat", mapsParts[1]);
      backup.sizes.put("sat_here", mapsParts[3]);
      backup.sizes.put("em", mapsParts[4]);
      backup.sizes.put("other", mapsParts[2]);

      emitter.emit(new int[]{R.string.backup_item_title_photos, 3});
      backup.sizes.put("photos", DateValidator.sizeOf(StorageUtils.getPhotosDir(backup.context, false)));

      emitter.emit(new int[]{R.string.backup_item_title_sounds, 4});
      backup.sizes.put("sounds", DateValidator.sizeOf(StorageUtils.getSoundsDir(backup.context, false)));

      emitter.emit(new int[]{R.string.backup_item_title_icons, 5});
      backup.sizes.put("icons", DateValidator.sizeOf(backup.getIconsDir(false)));

      // Steps 6 and 7 only emit progress and record no size.
      emitter.emit(new int[]{R.string.backup_item_title_free_space, 6});

      emitter.emit(new int[]{R.string.backup_item_title_free_space, 7});

      // Completion is signalled once, after all steps have emitted.
      emitter.complete();
  }

  @Override
  public void fillBackupItems(EmitterSource.Emitter emitter) {
    backupAndMaps(emitter);
  }

  /**
   * Dispatches on type: 2 progress dialog, 7, 8 and 9 UI helpers, 10 import error message, and any
   * other value sets a bitmap on an ImageView target.
   */
  @Override
  public void accept(final Object value) {
    switch (type) {
      case 2:
        {
        final ProgressDialogHelper parent = (ProgressDialogHelper) target;
          // The int array has the layout emitted by backupAndMaps: index 0 is the message resource
          // id, index 1 the step used as progress.
          final int progress = ((int[]) value)[1];
          final int messageId = ((int[]) value)[0];
          final Dialog dialog = parent.dialog;
          // Updates are dropped when the dialog is absent or already dismissed.
          if (dialog != null && dialog.isShowing()) {
            parent.progressBar.setProgress(progress);
            parent.messageView.setText(messageId);
          }
          break;
        }
      case 7:
        {
          PurchaseFragment fragment = (SubscriptionDialogLauncher) target;
          final Throwable it = (Throwable) value;
          fragment.blockerView.setVisibility(View.GONE);
          break;
        }
      case 8:
        {
        final UiUpdateHelper parent = (UiUpdateHelper) target;
          Boolean result = (Boolean) value;
          // The follow-up runs on the activity's UI thread, whichever thread delivered the value.
          parent.activity.runOnUiThread(new DeferredAction(3, parent));
          break;
        }
      case 9:
        {
          ShowcaseHelper parent = (ShowcaseHelper) target;
          Throwable it = (Throwable) value;
          boolean active = false;
          parent.setActive(active);
          break;
        }
      case 10:
        {
          Context context = (Context) target;
          Throwable t = (Throwable) value;
          // Uses the localized message when present, else the plain message.
          MessageUtil.show(context, context.getString(
            R.string.error_message_import_gpx_format,
            t.getLocalizedMessage() == null ? t.getMessage() : t.getLocalizedMessage()));
          break;
        }
      default:
        ((ImageView) target).setImageBitmap((Bitmap) value);
    }
  }

  /**
   * Groups cursor rows by the long in column 0, creating a set per parent id on first sight and
   * adding an entry built from columns 1 and 2; the target map is filled in place and the result
   * is always null.
   */
  @Override
  public Object apply(Object value) {
			Map map = (Map) target;
			Cursor it = (Cursor) value;
			while (it.moveToNext()) {
				long parentId = it.getLong(0);
				Set children = (Set) map.get(parentId);
				if (children == null) {
					children = new HashSet();
					map.put(parentId, children);
				}
				children.add(new CursorSource.Entry(it.getString(1), it.getString(2)));
			}
			return null;
  }

  /**
   * Keeps only the marker whose id matches the result: every other marker and its polygon is
   * removed from the map. For the match, the map info and the bounds of all polygon points are
   * stored before storage permission is requested. The list is then cleared and true returned.
   */
  @Override
  public boolean updateShubertLocations(TitleResult result) {
      ShubertLoaderActivity activity = (ShubertLoaderActivity) target;
      Iterator iterator = activity.markers.iterator();
      while (iterator.hasNext()) {
        MapRegion triple = (MapRegion) iterator.next();
        if (!triple.marker.getId().equals(result.getId())) {
          triple.marker.remove();
          triple.polygon.remove();
          continue;
        }
        activity.mapInfo2 = triple.mapInfo;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        ContourLine polygon = triple.polygon;
        List points;
        try {
          points = polygon.delegate.getPoints();
        } catch (RemoteException e) {
          // The checked RemoteException from the map delegate is rethrown unchecked.
          throw new RemoteCallException(e);
        }
        for (LatLng point : (List<LatLng>) points) {
          builder.include(point);
        }
        activity.bounds = builder.build();
        activity.requestStoragePermission();
      }
      activity.markers.clear();
      return true;
  }

  @Override
  public void run() {
	((LoadMultisizeActivity) target).progressView.setVisibility(View.GONE);
  }

  /**
   * Appends both files to the target list and returns that same list, not a copy.
   */
  @Override
  public List apply(Object file, Object file1) {
	List files = (List) target;
	files.add((File) file);
	files.add((File) file1);
	return files;
  }

  @Override
  public Object get() {
	// Adds every saved route from the dao to the index, each with the argument 1, and returns
	// null.
	RouteSyncTask holder = (RouteSyncTask) target;
	for (SavedRoute savedRoute : (List<SavedRoute>) holder.dao.getAll()) {
          holder.index.add(savedRoute, 1);
        }
	return null;
  }
}
