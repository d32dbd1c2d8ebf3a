/*
 * Exports every row of the savedpoints table as waypoints in a new GPX file and returns a Boolean
 * telling whether the file was completed. call() opens the database through TrekDatabaseHelper,
 * queries the point columns and makes sure a GPX_EXPORT folder exists under
 * StorageUtils.getStorageDir. It then writes one wpt element per cursor row between the gpx root
 * tags. The only state kept is the Context given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class GpxExporter implements Callable {
    public final Context context;

    public GpxExporter(Context context) {
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every branch below sets this flag; it becomes true only after the closing root tag has
        // been written.
        boolean exported;
        Context context = this.context;
        Log.d("rv", "exportAllPoints: ");
        SQLiteOpenHelper databaseHelper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String[] projection = {"id", "latitude", "longlitude", "accuracy", "name", "time", "description", "color_point", "size_point", "shape_point"};
        Cursor cursor = db.query("savedpoints", projection, null, null, null, null, null);
        // An empty table returns false without creating the folder or any file.
        if (cursor.moveToFirst()) {
            int idColumn = cursor.getColumnIndex("id");
            int latitudeColumn = cursor.getColumnIndex("latitude");
            int longitudeColumn = cursor.getColumnIndex("longlitude");
            int accuracyColumn = cursor.getColumnIndex("accuracy");
            int timeColumn = cursor.getColumnIndex("time");
            int nameColumn = cursor.getColumnIndex("name");
            int descriptionColumn = cursor.getColumnIndex("description");
            int colorColumn = cursor.getColumnIndex("color_point");
            int sizeColumn = cursor.getColumnIndex("size_point");
            int shapeColumn = cursor.getColumnIndex("shape_point");

            try {
                File root = StorageUtils.getStorageDir(context);
                File exportFolder = new File(root, "GPX_EXPORT");
                Log.d("rv", "exportAllPoints: 2");
                if (exportFolder.exists() || exportFolder.mkdirs()) {
                    Log.d("rv", "exportAllPoints: 3");
                    // The name embeds the current time as formatted by
                    // DateFormats.FILE_DATE_FORMAT, so exports made at different times get
                    // different file names.
                    File gpxFile = new File(exportFolder, "export points " + DateFormats.FILE_DATE_FORMAT.format(System.currentTimeMillis()) + ".gpx");
                    FileWriter fileWriter = new FileWriter(gpxFile);
                    BufferedWriter out = new BufferedWriter(fileWriter);
                    try {
                    out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + "<gpx version=\"1.0\">\n");
                    do {
                        Log.d("rv", "exportAllPoints: 3.5");
                        String name = cursor.getString(nameColumn);
                        String description = cursor.getString(descriptionColumn);
                        // A point with no name is labelled by its id, e.g. row id 7 gets the name
                        // 7.
                        if (name == null) {
                            name = String.valueOf(cursor.getInt(idColumn));
                        }
                        // Both a SQL null and the literal text null count as no description, so no
                        // desc element is written for them.
                        if (description == null || description.equals("null")) {
                            description = "";
                        }

                        // For latitude 51.5, longitude -0.12 and accuracy 5.0 this writes lat 51.5
                        // and lon -0.12 as attributes and 5.0 in acc. The stored long time goes
                        // through DateFormats.SHORT_DATE_FORMAT, and the name through
                        // GpxUtils.escapeXml.
                        StringBuilder dataString = new StringBuilder().append("<wpt lat=\"").append(cursor.getDouble(latitudeColumn)).append("\" lon=\"").append(cursor.getDouble(longitudeColumn)).append("\"><acc>").append(cursor.getFloat(accuracyColumn)).append("</acc><time>").append(DateFormats.SHORT_DATE_FORMAT.format(cursor.getLong(timeColumn))).append("</time><name>").append(GpxUtils.escapeXml(name)).append("</name>");
                        if (!description.isEmpty()) {
                            String desc = description;
                            dataString.append("\n<desc>").append(GpxUtils.escapeXml(desc)).append("</desc>\n");
                        }
                        // Color and shape are written only when positive, but size is written for
                        // any nonzero value, negatives included; a zero always omits the element.
                        if (cursor.getInt(colorColumn) > 0) {
                            dataString.append("<color>").append(cursor.getInt(colorColumn)).append("</color>");
                        }
                        if (cursor.getInt(shapeColumn) > 0) {
                            dataString.append("<shape>").append(cursor.getInt(shapeColumn)).append("</shape>");
                        }
                        if (cursor.getInt(sizeColumn) != 0) {
                            dataString.append("<size>").append(cursor.getInt(sizeColumn)).append("</size>");
                        }
                        dataString.append("</wpt>\n");

                        out.write(dataString.toString());

                    } while (cursor.moveToNext());
                    Log.d("rv", "exportAllPoints: 4 gpxFile " + gpxFile.getAbsolutePath());
                    String endRootTag = "</gpx>";
                    out.write(endRootTag);
                    out.close();
                    exported = true;
                    } finally {
                        out.close();
                    }
                } else {
                    // The export folder could not be created; the cursor and database are closed below.
                    exported = false;
                }
            } catch (IOException e) {
                // A write failure is logged and reported as false, and the partly written file is
                // left in place.
                Log.e("Cant write", StringBuilders.of("Could not write file ").append(e.getMessage()).toString());
                exported = false;
            }
        } else {
            exported = false;
        }
        // Every branch above reaches this point, so the cursor, database and helper are closed
        // whether or not the export succeeded.
        cursor.close();
        db.close();
        databaseHelper.close();
        return Boolean.valueOf(exported);
    }
}
