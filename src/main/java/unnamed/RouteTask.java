/*
 * Runs one of three jobs as a Callable, chosen by the taskType fixed at construction. Saving and
 * deleting each open their own TrekDatabaseHelper and close it before returning. Saving writes the
 * route card and, through replacePoints, its points in one transaction. Deleting also updates
 * App's visibleTreks and compares each position with App's recording trek.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pellafen.susanin.App;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * When taskType is 0, deletes treks and returns a Boolean; 2 saves a route and returns it. Any other
 * value exports a GPX route and returns the File.
 */
public final class RouteTask implements Callable {
   public final int taskType;
   public final Context context;
   /**
    * call() casts this to int[] for taskType 0 and to StoredRecord otherwise, so a mismatched
    * argument throws ClassCastException.
    */
   public final Serializable argument;

   public RouteTask(Context context, Serializable argument, int taskType) {
      this.taskType = taskType;
      this.context = context;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      // This is tested first, so the != 0 test below never treats 2 as an export.
      if(this.taskType == 2) {
         return saveRoute(this.context, (StoredRecord)this.argument);
      }
      if(this.taskType != 0) {
         // Exports the route as a GPX file in the cache directory.
         Context context = this.context;
         StoredRecord record = (StoredRecord)this.argument;
         int type = GpxUtils.TYPE_NONE;
         File file = null;
         BufferedWriter writer = null;

         try {
            File cacheDir = context.getCacheDir();
            // exists() is checked first because mkdirs() returns false for a directory that is
            // already there.
            if(cacheDir.exists() || cacheDir.mkdirs()) {
               // The name holds the current time formatted by FILE_DATE_FORMAT, and FileWriter
               // truncates an existing file, so a later export with the same formatted time
               // replaces an earlier one.
               file = new File(cacheDir, "export_route " + DateFormats.FILE_DATE_FORMAT.format(Long.valueOf(System.currentTimeMillis())) + ".gpx");
               FileWriter fileWriter = new FileWriter(file);
               writer = new BufferedWriter(fileWriter);
               writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.0\">\n");

               String description = record.path;
               // record.path serves as the GPX description; a null or empty path leaves the desc
               // element out.
               if(description != null && !description.isEmpty()) {
                  description = "<desc>" + escapeXml(record.path) + "</desc>";
               } else {
                  description = "";
               }

               String color = "";
               // A color of 0 and a width of 7 are left out; for example, flagsA 5 writes
               // <width>5</width>.
               if(record.flagsB != 0) {
                  color = "<color>" + record.flagsB + "</color>";
               }

               String width = "";
               if(record.flagsA != 7) {
                  width = "<width>" + record.flagsA + "</width>";
               }

               StringBuilder header = new StringBuilder("<rte><name>");
               header.append(escapeXml(record.name)).append("</name>");
               // sortOrder is written as the length, the same field saveRoute stores in the length
               // column.
               header.append(description).append(color).append(width).append("<length>").append(record.sortOrder).append("</length>\n");
               writer.write(header.toString());

               // The unchecked cast expects RoutePoint items. A null list throws
               // NullPointerException, which the IOException catch does not handle.
               for(RoutePoint point : (ArrayList<RoutePoint>)record.items) {
                  writer.write("<rtept lat=\"" + point.latitude + "\" lon=\"" + point.longitude + "\"></rtept>\n");
               }

               writer.write("</rte>\n</gpx>");
               // Closing here flushes the buffered text before the file is returned; closeQuietly
               // in finally handles the error path.
               writer.close();
            } else {
               Log.d("GpxUtils", "exportSomeRoutes: can\'t create file or folder!!!");
            }
         } catch (IOException e) {
            Log.e("Cant write", StringBuilderUtils.newBuilder("Could not write file ").append(e.getMessage()).toString());
            // Any partly written file stays in the cache but is not returned.
            file = null;
         } finally {
            CjkRanges.closeQuietly(writer);
         }

         // Null when the cache directory could not be created or the file could not be written.
         return file;
      } else {
         // Deletes the treks at the given positions; returns whether the current trek was among them.
         boolean currentDeleted = false;
         Context context = this.context;
         int[] positions = (int[])this.argument;
         SQLiteOpenHelper helper = new TrekDatabaseHelper(context);
         SQLiteDatabase database = helper.getWritableDatabase();
         int count = positions.length;

         for(int index = 0; index < count; ++index) {
            int position = positions[index];
            // Each position is deleted from trekstable with a bound argument and from
            // treksDescriptionTable with a clause built from the integer.
            database.delete("trekstable", "position = ?", new String[]{String.valueOf(position)});
            StringBuilder whereClause = new StringBuilder("position = ");
            whereClause.append(position);
            database.delete("treksDescriptionTable", whereClause.toString(), null);
            // The position is also removed from App's visibleTreks, by its string form.
            App.instance.visibleTreks.remove(String.valueOf(position));
            Integer currentTrek = App.instance.recordingTrekPosition;
            // The null check guards the unboxing; with no recording trek the result stays false.
            if(currentTrek != null && position == currentTrek.intValue()) {
               currentDeleted = true;
            }
         }

         database.close();
         helper.close();
         return Boolean.valueOf(currentDeleted);
      }
   }

   /** Kind 2: writes the route card and its points (a route with id 0 is new) and returns it with its id. */
   public static StoredRecord saveRoute(Context context, StoredRecord record) {
      SQLiteOpenHelper helper = new TrekDatabaseHelper(context);
      SQLiteDatabase database = helper.getWritableDatabase();
      // If anything throws before setTransactionSuccessful, endTransaction rolls back both the
      // card and the points.
      database.beginTransaction();
      try {
         ContentValues values = new ContentValues();
         values.put("name", record.name);
         values.put("description", record.path);
         values.put("date_update", record.updatedTime);
         values.put("length", record.sortOrder);
         values.put("width", record.flagsA);
         values.put("color", record.flagsB);
         // With a null items list the stored count flagsC is kept; 12 items write 12.
         values.put("points_count", record.items == null ? record.flagsC : record.items.size());
         values.put("visible", record.enabled);
         if(record.id == 0) {
            values.put("date_create", record.createdTime);
            // insert returns the new row id, or -1 on failure. It is cast to int and stored in the
            // record that is returned.
            record.id = (int)database.insert("ROUTE_DESCRIPTION_TABLE", null, values);
         } else {
            database.update("ROUTE_DESCRIPTION_TABLE", values, "id = ?", new String[]{String.valueOf(record.id)});
         }
         // A null items list leaves the route's stored points unchanged.
         if(record.items != null) {
            replacePoints(database, record.id, (ArrayList<RoutePoint>)record.items);
         }
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         database.close();
         helper.close();
      }
      return record;
   }

   // Replaces a route's stored points with the given ones, as waypoints.
   static void replacePoints(SQLiteDatabase database, int routeId, ArrayList<RoutePoint> points) {
      // Deleting first makes this a full replacement; an empty list leaves the route with no
      // points.
      database.delete("ROUTE_POINTS_TABLE", "id_route = ?", new String[]{String.valueOf(routeId)});
      for(RoutePoint point : points) {
         ContentValues row = new ContentValues();
         row.put("id_route", routeId);
         row.put("latitude", point.latitude);
         row.put("longlitude", point.longitude);
         // Every point is stored with the waypoint flag set to 1.
         row.put("is_waypoint", 1);
         database.insert("ROUTE_POINTS_TABLE", null, row);
      }
   }

   // Escapes text for use inside XML element content.
   private static String escapeXml(String text) {
      // A null name passes through, and StringBuilder.append then writes the text "null" into the
      // export.
      if(text == null) {
         return null;
      }
      // & is replaced first so the ampersands in the later entities are not escaped again; for
      // example, "a<b" becomes "a&lt;b".
      return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
   }
}
