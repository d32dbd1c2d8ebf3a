/*
 * A single callback class that acts on whatever target it is given. It can be a stream source that
 * loads trek and route polylines from SQLite. It can be an error or result consumer for the
 * download, icon-picker, trek-added and trek-list screens, a cursor reader that records dropped
 * events, or a completion action for tile downloads. It can also be a pair function that collects
 * two files into a list, or a billing listener for product details. Of these methods, only the
 * one-argument accept reads type; the rest cast target directly.
 */
package unnamed;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.views.custom.TrekVisualizerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DataCallbackWrapper implements CursorSource.Function, Acceptor, Consumer, EmissionSource, PairFunction, Action {
  /**
   * In accept(Object), 5, 3 and 8 select their own cases, and any other value falls to the
   * trek-list default.
   */
  public final int type;
  /**
   * Each method casts this to the type it expects, so a mismatch throws ClassCastException.
   */
  public final Object target;

  /**
   * Emits a polyline for every visible trek that is not shown yet, then one for every visible route,
   * and completes.
   */
  @Override
  public final void subscribe(StreamSource.Emitter emitter) {
    TrekRepository repository = (TrekRepository) target;
    for (String position : (HashSet<String>) App.instance.visibleTreks) {
      // Treks that already have an entry in trackLines are skipped, so only treks not yet shown
      // are emitted.
      if (!repository.trackLines.containsKey(position)) {
        long startTime = System.currentTimeMillis();
        SQLiteDatabase database = repository.dbHelper.getWritableDatabase();
        Cursor descriptionCursor = database.query("treksDescriptionTable", new String[]{"color", "width"},
            "position = ?", new String[]{position}, null, null, null);
        int color;
        int width;
        // A trek without a description row falls back to colour code 0 and width 7.
        if (descriptionCursor.moveToFirst()) {
          color = descriptionCursor.getInt(descriptionCursor.getColumnIndex("color"));
          width = descriptionCursor.getInt(descriptionCursor.getColumnIndex("width"));
        } else {
          color = 0;
          width = 7;
        }
        descriptionCursor.close();
        Cursor pointsCursor = database.query("trekstable",
            new String[]{"latitude", "longlitude", "position"}, "position = ?", new String[]{position}, null, null,
            null);
        TrackLineOptions line;
        // A trek with no point rows is still emitted, paired with a null line.
        if (pointsCursor.moveToFirst()) {
          int latitudeIndex = pointsCursor.getColumnIndex("latitude");
          int longitudeIndex = pointsCursor.getColumnIndex("longlitude");
          line = new TrackLineOptions();
          line.color = TrekVisualizerView.colorForCode(repository.activity, color);
          line.width = width;
          line.zIndex = 1.0F;
          // moveToFirst has already placed the cursor on the first row, so the do-while reads that
          // row before advancing.
          do {
            line.addPoint(new LatLng(pointsCursor.getDouble(latitudeIndex), pointsCursor.getDouble(longitudeIndex)));
          } while (pointsCursor.moveToNext());
        } else {
          line = null;
        }
        pointsCursor.close();
        // The database is closed for each trek, and the next trek reopens it with
        // getWritableDatabase.
        database.close();
        Log.d("TreksHelper", "showTrek: " + (System.currentTimeMillis() - startTime));
        emitter.onNext(new Pair<>(position, line));
      }
    }
    MainActivity activity = repository.activity;
    // Route pairs go through a CallbackAdapter of type 2 built on the same emitter, not straight
    // to onNext.
    CallbackAdapter routeCallback = new CallbackAdapter(2, emitter);
    SQLiteOpenHelper helper = new TrekDatabaseHelper(activity);
    SQLiteDatabase database = helper.getWritableDatabase();
    Cursor routeCursor = database.query("ROUTE_DESCRIPTION_TABLE", new String[]{"id", "color", "width"},
        "visible = ?", new String[]{String.valueOf(1)}, null, null, null);
    if (routeCursor.moveToFirst()) {
      int idIndex = routeCursor.getColumnIndex("id");
      int colorIndex = routeCursor.getColumnIndex("color");
      int widthIndex = routeCursor.getColumnIndex("width");
      do {
        int id = routeCursor.getInt(idIndex);
        int color = routeCursor.getInt(colorIndex);
        int width = routeCursor.getInt(widthIndex);
        Cursor pointsCursor = database.query("ROUTE_POINTS_TABLE", new String[]{"latitude", "longlitude"},
            "id_route = ?", new String[]{String.valueOf(id)}, null, null, null);
        // Unlike treks, a route with no points emits nothing.
        if (pointsCursor.moveToFirst()) {
          int latitudeIndex = pointsCursor.getColumnIndex("latitude");
          int longitudeIndex = pointsCursor.getColumnIndex("longlitude");
          TrackLineOptions line = new TrackLineOptions();
          line.color = TrekVisualizerView.colorForCode(activity, color);
          line.width = width;
          line.zIndex = 1.0F;
          do {
            line.addPoint(new LatLng(pointsCursor.getDouble(latitudeIndex), pointsCursor.getDouble(longitudeIndex)));
          } while (pointsCursor.moveToNext());
          // Route lines are keyed by SharedHelpers.concatInt("route", id) instead of by trek
          // position.
          routeCallback.accept(new Pair<>(SharedHelpers.concatInt("route", id), line));
        }
        pointsCursor.close();
      } while (routeCursor.moveToNext());
    }
    routeCursor.close();
    database.close();
    helper.close();
    // Completion follows both passes; an exception from a query ends the method before onComplete.
    emitter.onComplete();
  }

  @Override
  public final void  accept(Object object) {
    switch (this.type) {
      case (5): {
        BaseMapDownloadActivity activity = (BaseMapDownloadActivity) target;
        Throwable error = (Throwable) object;
        Log.d(activity.tag, TextBuilders.of("download: error = ").append(error.getMessage()).toString());
        activity.showDownloadError(error.getMessage());
        return;
      }
      case (3): {
        androidx.fragment.app.p fragment = (androidx.fragment.app.p) target;
        Long id = (Long) object;
        // The id is narrowed to int, so a value beyond the int range wraps around.
        App.instance.addTrek((int) id.longValue(), fragment, null);
        EventBus.getDefault().post(new TrekIdEvent(id));
        return;
      }
      case (8): {
        IconPickerFragment fragment = (IconPickerFragment) target;
        Throwable error = (Throwable) object;
        Log.d(IconPickerFragment.TAG, TextBuilders.of("requestData: e ").append(error.getMessage()).toString());
        // 8 is View.GONE, which hides the progress blocker before the message is shown.
        fragment.progressBlocker.setVisibility(8);
        Messages.show(fragment.u(), error.getMessage());
        return;
      }
      default: {
        TrekListFragment fragment = (TrekListFragment) target;
        ArrayList list = (ArrayList) object;
        // Code 9 is posted before the null check, so it is sent even when the list is null.
        SharedHelpers.postCode(9, EventBus.getDefault());
        Log.d(fragment.tag, "onLoadFinished: ");
        // A null list leaves the screen unchanged, and an empty list shows the empty state.
        if (list != null) {
          Log.d(fragment.tag, TextBuilders.of("onLoadFinished: data != null data size = ").append(list.size()).toString());
          if (list.size() > 0) {
            fragment.showEmptyState(false);
            Menu menu = fragment.menu;
            if (menu != null && menu.findItem(com.pellafen.susanin.R.id.search) != null) {
              fragment.menu.findItem(com.pellafen.susanin.R.id.search).setVisible(true);
            }
            ArrayList<StoredRecord> treks = fragment.routes;
            // Existing lists are cleared and reused; if either is null, both are replaced with new
            // lists.
            if (treks != null && fragment.allRoutes != null) {
              treks.clear();
              fragment.allRoutes.clear();
            } else {
              fragment.allRoutes = new ArrayList<>();
              fragment.routes = new ArrayList<>();
            }
            // Both lists get the same items, and routes is the one handed to loadRoutes.
            fragment.routes.addAll(list);
            fragment.allRoutes.addAll(list);
            fragment.loadRoutes(fragment.routes, new DispatchingConsumer3(8, fragment));
          } else {
            fragment.showEmptyState(true);
          }
        }
        return;
      }
    }
  }

  @Override
  public final Object  apply(Object object) {
    CursorSource source = (CursorSource) target;
    Cursor cursor = (Cursor) object;
    // Starting before the first row, each moveToNext reads one row: column 0 is the dropped count
    // and column 1 is the log source. The method always returns null.
    while (cursor.moveToNext()) {
      int count = cursor.getInt(0);
      String logSource = cursor.getString(1);
      source.recordDroppedEvents(count, DroppedEventInfo.Reason.MESSAGE_TOO_OLD, logSource);
    }
    return null;
  }

  @Override
  public final void  run() {
    OfflineTileCache cache = (OfflineTileCache) target;
    Log.d(cache.logTag, "download: subscribe onComplete ");
    // The listener is told TRUE before any progress dialog is dismissed.
    Callback2<Boolean> onFinished = cache.resultListener;
    if (onFinished != null) {
      onFinished.accept(Boolean.TRUE);
    }
    DownloadProgressDialog progress = cache.tileSource;
    if (progress != null) {
      DownloadProgressDialog current = cache.tileSource;
      Dialog dialog = current.dialog;
      if (dialog != null && dialog.isShowing()) {
        current.dialog.dismiss();
        // Clearing the field means a later call finds no dialog and does not dismiss it again.
        current.dialog = null;
      }
    }
  }

  @Override
  public final List apply(Object param1_, Object param2_) {
    // Both files are appended to the target list and that same list is returned, so it grows on
    // each call; two calls leave four files.
    List files = (List) target;
    File first = (File) param1_;
    File second = (File) param2_;
    files.add(first);
    files.add(second);
    return files;
  }

  @Override
  public final void  accept(Object object, Object object1) {
    PurchaseFragment listener = (PurchaseFragment) target;
    com.android.billingclient.api.c result = (com.android.billingclient.api.c) object;
    List list = (List) object1;
    // For an empty product list the listener is not called at all.
    if (!list.isEmpty()) {
      listener.onProductDetails(result, list, null);
    }
  }

  public DataCallbackWrapper(int type, Object target) {
    super();
    this.type = type;
    this.target = target;
  }
}
