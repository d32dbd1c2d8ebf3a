package unnamed;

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
 * When taskType is 0, deletes treks and returns a Boolean. Any other value exports a GPX route and
 * returns the File.
 */
public final class RouteTask implements Callable {
   public final int taskType;
   public final Context context;
   public final Serializable argument;

   public RouteTask(Context context, Serializable argument, int taskType) {
      this.taskType = taskType;
      this.context = context;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      if(this.taskType != 0) {
         // Exports the route as a GPX file in the cache directory.
         Context context = this.context;
         // In this branch the argument must be a StoredRecord. In the delete branch it must be an
         // int[], or the cast throws.
         StoredRecord record = (StoredRecord)this.argument;
         int type = GpxUtils.TYPE_NONE;
         File file = null;

         try {
            File cacheDir = context.getCacheDir();
            if(cacheDir.exists() || cacheDir.mkdirs()) {
               // The timestamp keeps export names distinct, but only down to the formatter's
               // resolution.
               file = new File(cacheDir, "export_route " + DateFormats.FILE_DATE_FORMAT.format(Long.valueOf(System.currentTimeMillis())) + ".gpx");
               FileWriter fileWriter = new FileWriter(file);
               BufferedWriter writer = new BufferedWriter(fileWriter);
               writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.0\">\n");

               String description = record.description;
               if(description != null && !description.isEmpty()) {
                  description = "<desc>" + escapeXml(record.description) + "</desc>";
               } else {
                  description = "";
               }

               String color = "";
               // A color of 0 is not written.
               if(record.color != 0) {
                  color = "<color>" + record.color + "</color>";
               }

               String width = "";
               // A width of 7 is left out of the file. Any other width is written.
               if(record.width != 7) {
                  width = "<width>" + record.width + "</width>";
               }

               StringBuilder header = new StringBuilder("<rte><name>");
               // escapeXml returns null for a null name, and the builder appends it as the text
               // "null".
               header.append(escapeXml(record.name)).append("</name>");
               header.append(description).append(color).append(width).append("<length>").append(record.length).append("</length>\n");
               writer.write(header.toString());

               for(FloatPoint point : (ArrayList<FloatPoint>)record.points) {
                  writer.write("<rtept lat=\"" + point.latitude + "\" lon=\"" + point.longitude + "\"></rtept>\n");
               }

               writer.write("</rte>\n</gpx>");
               writer.close();
            } else {
               Log.d("GpxUtils", "exportSomeRoutes: can\'t create file or folder!!!");
            }
         } catch (IOException e) {
            Log.e("Cant write", Strings.builder("Could not write file ").append(e.getMessage()).toString());
         }

         // Null when the cache directory could not be created. After an IOException the file is
         // still returned.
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
            // Each position is removed from both tables and from the in-memory trek map keyed by
            // its string form.
            database.delete("trekstable", "position = ?", new String[]{String.valueOf(position)});
            StringBuilder whereClause = new StringBuilder("position = ");
            whereClause.append(position);
            database.delete("treksDescriptionTable", whereClause.toString(), null);
            App.instance.visibleTreks.remove(String.valueOf(position));
            Integer currentTrek = App.instance.recordingTrekPosition;
            if(currentTrek != null && position == currentTrek.intValue()) {
               currentDeleted = true;
            }
         }

         database.close();
         helper.close();
         return Boolean.valueOf(currentDeleted);
      }
   }

   // Escapes text for use inside XML element content.
   private static String escapeXml(String text) {
      if(text == null) {
         return null;
      }
      // The ampersand is replaced first, so entities added by the later replacements are not
      // escaped again.
      return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
   }
}
