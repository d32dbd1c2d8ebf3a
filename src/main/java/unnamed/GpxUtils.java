/*
 * Moves saved waypoints, routes and tracks between the app's SQLite tables and GPX files. The
 * export side reads rows from savedpoints and ROUTE_POINTS_TABLE, plus a caller-supplied map of
 * route records, and writes a GPX 1.0 file into a GPX_EXPORT folder under either the cache or the
 * app storage directory. The import side first opens a reader that skips a leading byte order
 * mark. It then streams the XML through a pull parser: start and text events fill shared local
 * state, and each closing wpt, trkpt, rtept or trk tag turns that state into a database insert.
 * importGpx runs its own transaction and lets errors reach the caller, while hardImportGpx relies
 * on the caller's transaction and commits whatever it read before an error. The tags the exporters
 * write (acc, time, name, desc, color, shape, size, width, length) are the ones the importers read
 * back.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class GpxUtils {

  /**
   * Marks an unset color, shape or size. exportPoint writes color and shape only when they are
   * greater than this value, and size whenever it differs from it; the importers start color from
   * this value.
   */
  public static final int TYPE_NONE = 0;

  // escapes text written between GPX tags
  static String escapeXml(String text) {
    // Null in gives null out. String concatenation and StringBuilder.append then print it as the
    // four letters null, so callers wanting an empty tag must check for null before calling.
    if (text == null) {
      return null;
    }
    // "&" must be replaced first, or the "&" of the entities added after it would be escaped
    // again. Example: "a<b&c" becomes "a&lt;b&amp;c".
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /**
   * Writes the saved point with the given id as a GPX file holding one waypoint and returns that
   * file. Returns null when no row has that id or a write fails. Only the first matching row is
   * used.
   */
  public static File exportPoint(Context context, int id, boolean saveToCache) {
    File exportedPoint = null;

    TrekDatabaseHelper dbHelper = new TrekDatabaseHelper(context);
    SQLiteDatabase db = dbHelper.getWritableDatabase();

    String selection = "id = ?";
    String[] selectionArgs = { Integer.toString(id) };

    Cursor cursor = db.query("savedpoints",
        new String[]{"id", "latitude", "longlitude", "accuracy", "name", "time", "description", "color_point",
            "size_point", "shape_point"}, selection, selectionArgs, null, null, null);

    if (cursor.moveToFirst()) {
      int color_column = cursor.getColumnIndex("color_point");
      int size_column = cursor.getColumnIndex("size_point");
      int shape_column = cursor.getColumnIndex("shape_point");
      String cursorName = cursor.getString(cursor.getColumnIndex("name"));
      String cursorDescription = cursor.getString(cursor.getColumnIndex("description"));
      // A point without a name is labelled by its id: id 42 gives the name 42, both in the file
      // name and in the name tag.
      if (cursorName == null) {
        cursorName = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
      }
      // The literal text null counts as no description, the same as SQL NULL; in either case the
      // desc element is left out below.
      if (cursorDescription == null || cursorDescription.equals("null")) {
        cursorDescription = "";
      }
      // Example: if the point label string is L and the name is Home, the file name starts with "L
      // Home " followed by the FILE_DATE_FORMAT timestamp and .gpx.
      String point = context.getString(R.string.point) + " " + cursorName + " ";

      FileWriter pointWriter = null;
      BufferedWriter pointWriterBuffered = null;
      try {
        File pointFile;
        // saveToCache picks the app cache dir, otherwise StorageUtils.getStorageDir; both put the
        // file in a GPX_EXPORT subfolder.
        File dir = new File(saveToCache ? context.getCacheDir() : StorageUtils.getStorageDir(context), "GPX_EXPORT");
        if (!dir.exists())
          dir.mkdirs();
        pointFile = new File(dir, point + DateFormats.FILE_DATE_FORMAT.format(System.currentTimeMillis()) + ".gpx");
        // Assigned before the file is opened, and set back to null if opening or a later write
        // throws.
        exportedPoint = pointFile;
        pointWriter = new FileWriter(pointFile);
        pointWriterBuffered = new BufferedWriter(pointWriter);
        pointWriterBuffered.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + "<gpx version=\"1.0\">\n");

        // Time is formatted with SHORT_DATE_FORMAT; the importers parse a 20-character time with
        // that same format and use other parsers for other lengths.
        StringBuilder stringBuilder = new StringBuilder()
            .append("<wpt lat=\"")
            .append(cursor.getDouble(cursor.getColumnIndex("latitude")))
            .append("\" lon=\"")
            .append(cursor.getDouble(cursor.getColumnIndex("longlitude")))
            .append("\"><acc>")
            .append(cursor.getDouble(cursor.getColumnIndex("accuracy")))
            .append("</acc><time>")
            .append(DateFormats.SHORT_DATE_FORMAT.format(cursor.getLong(cursor.getColumnIndex("time"))))
            .append("</time><name>")
            .append(escapeXml(cursorName))
            .append("</name>");

        if (!cursorDescription.isEmpty()) {
          stringBuilder.append("\n<desc>")
              .append(escapeXml(cursorDescription))
              .append("</desc>\n");
        }

        // Color and shape are written only when positive, so 0 and negative values are left out,
        // and on import both then fall back to 0.
        if (cursor.getInt(color_column) > TYPE_NONE) {
          stringBuilder.append("<color>")
              .append(cursor.getInt(color_column))
              .append("</color>");
        }
        if (cursor.getInt(shape_column) > TYPE_NONE) {
          stringBuilder.append("<shape>")
              .append(cursor.getInt(shape_column))
              .append("</shape>");
        }
        // Size uses != instead, so a negative size is written while 0 is left out.
        if (cursor.getInt(size_column) != TYPE_NONE) {
          stringBuilder.append("<size>")
              .append(cursor.getInt(size_column))
              .append("</size>");
        }
        stringBuilder.append("</wpt>\n");
        pointWriterBuffered.write(stringBuilder.toString());

        pointWriterBuffered.write("</gpx>");
        // Closing the buffered writer flushes it and closes the FileWriter beneath it; this is the
        // only close on the success path.
        pointWriterBuffered.close();
      }
      catch (IOException e) {
        Log.d("rv", "exportPoint: e " + e.getMessage());
        e.printStackTrace();
        // The partial file stays on disk; only the returned reference becomes null.
        CjkRanges.closeQuietly(pointWriterBuffered);
        CjkRanges.closeQuietly(pointWriter);
        exportedPoint = null;
      }
    }
    // Reached whether or not a row matched and whether or not the write failed, so the cursor,
    // database and helper are released in all three cases.
    cursor.close();
    db.close();
    dbHelper.close();
    return exportedPoint;
  }

  /**
   * Writes the routes in routeMap into a single GPX file, one rte element per route, and returns
   * that file. Returns null when the folder can't be created or a write fails. Map keys are route
   * ids matched against id_route, and the values supply the name, desc (path), color (flagsB),
   * width (flagsA) and length (sortOrder).
   */
  public static File exportSomeRoutes(Map<String, StoredRecord> routeMap, Context context, boolean saveToCache) {
    // The prefix depends only on the map size: two entries give export_routes even if one of them
    // is skipped later.
    String fileName = routeMap.size() > 1 ? "export_routes " : "export_route ";
    TrekDatabaseHelper dbHelper = new TrekDatabaseHelper(context);
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    Set<String> idSet = routeMap.keySet();
    File exportedFile;
    String[] projection = {"latitude", "longlitude"};
    String selection = "id_route = ?";
    Cursor cursor = null;

    FileWriter writer = null;
    BufferedWriter bufferedWriter = null;
    File file = null;
    try {
      File dir = new File(saveToCache ? context.getCacheDir() : StorageUtils.getStorageDir(context), "GPX_EXPORT");
      // When the folder is missing and mkdirs fails, nothing is written and file stays null, so
      // the method returns null.
      if (!(dir.exists()) && !(dir.mkdirs())) {
        Log.d("GpxUtils", "exportSomeRoutes: can't create file or folder!!!");
      } else {
        file = new File(dir, fileName + DateFormats.FILE_DATE_FORMAT.format(System.currentTimeMillis()) + ".gpx");
        writer = new FileWriter(file);
        bufferedWriter = new BufferedWriter(writer);
        bufferedWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.0\">\n");

        // Routes are written in the order the map's key set iterates; a key whose value is null is
        // skipped.
        for (String s : idSet) {
          StoredRecord routeItem = routeMap.get(s);
          if (routeItem != null) {
            cursor = db.query("ROUTE_POINTS_TABLE", projection, selection, new String[]{s}, null, null, null);
            // A route without any stored points is left out entirely, header included.
            if (cursor.moveToFirst()) {
              int cursorLat = cursor.getColumnIndex("latitude");
              int cursorLon = cursor.getColumnIndex("longlitude");

              // desc, color and width are omitted when path is empty, flagsB is 0 or flagsA is 7.
              // These are the same values the importers start from, so a re-import restores them.
              // Example: flagsB 0 and flagsA 5 write only a width tag of 5 before the length.
              bufferedWriter.write("<rte><name>" + escapeXml(routeItem.name) + "</name>" +
                  ((routeItem.path == null || routeItem.path.isEmpty()) ? "" : "<desc>" + escapeXml(routeItem.path) + "</desc>") +
                  ((routeItem.flagsB == 0) ? "" : ("<color>" + routeItem.flagsB + "</color>")) +
                  ((routeItem.flagsA == 7) ? "" : ("<width>" + routeItem.flagsA + "</width>")) +
                  "<length>" + routeItem.sortOrder + "</length>\n");
              do {
                bufferedWriter.write("<rtept lat=\"" +
                    cursor.getDouble(cursorLat) +
                    "\" lon=\"" +
                    cursor.getDouble(cursorLon) +
                    "\"></rtept>\n");
              } while (cursor.moveToNext());
              bufferedWriter.write("</rte>\n");
            }
            // A new cursor is opened for each route, so each one is closed here; the catch below
            // can reach only the one open when the failure happened.
            cursor.close();
          }
        }
        bufferedWriter.write("</gpx>");
        bufferedWriter.close();
      }
    } catch (IOException e) {
      Log.e("Cant write", "Could not write file " + e.getMessage());
      if (cursor != null) {
        cursor.close();
      }
      CjkRanges.closeQuietly(bufferedWriter);
      CjkRanges.closeQuietly(writer);
      file = null;
    }
    exportedFile = file;
    // The database and helper are closed on both the written and the failed path.
    db.close();
    dbHelper.close();
    return exportedFile;
  }

  // import
  public static ConsumerSingleObserver importGpxAsync(Context context, Uri uri) {
    Log.d("rv", "importGpxAsync: uri " + uri.getPath());
    MainActivity.isLoading = true;
    EventBus.getDefault().post(new TaggedValue(8));
    TrekDatabaseHelper dbHelper = new TrekDatabaseHelper(context);
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    ImportGpxTask importGpxTask = new ImportGpxTask(context, uri, db);
    // The task is subscribed on ServiceRegistry.registry, and its result is delivered to the
    // observer through the main scheduler.
    SubscribeOnSingle subscribeOnSingle = new CreateSingle<>(importGpxTask).subscribeOn(ServiceRegistry.registry);
    TaskScheduler mainScheduler = MainScheduler.getMainScheduler();
    AsyncSingle single = new ObserveOnSingle<>(subscribeOnSingle, mainScheduler);
    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new DeferredAction(db, dbHelper, context, 2),
        new BackupAndMapsHandler(10, context));
    single.subscribe(observer);
    return observer;
  }

  /**
   * Returns a reader on the content at uri, positioned after a leading U+FEFF byte order mark when
   * there is one. InputStreamReader uses the default charset, which is UTF-8 on Android.
   */
  public static BufferedReader openUriReader(Context context , Uri uri) throws IOException {
    ContentResolver contentResolver = context.getContentResolver();
    BufferedReader bufferedReader;
    InputStream inputStream = contentResolver.openInputStream(uri);

    // ContentResolver.openInputStream may return null, and that case is raised as an IOException
    // instead.
    if (inputStream == null) {
      throw new IOException("Problems with import file (InputStream is null)");
    }

    InputStreamReader reader = new InputStreamReader(inputStream);
    // 65279 is U+FEFF, the byte order mark; reading one character is enough to test for it.
    int i = reader.read();
    if (i == 65279) {
      bufferedReader = new BufferedReader(reader);
    } else {
      // Without the mark, the character just read is part of the document and can't be pushed
      // back, so the stream is closed and opened again from the start.
      reader.close();
      inputStream = contentResolver.openInputStream(uri);
      bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
    }
    return bufferedReader;
  }

  /**
   * Same mark check as openUriReader, done for a file: a file without the mark is opened a second
   * time so its first character is not lost.
   */
  public static BufferedReader openFileReader(File file) throws IOException {
    Reader reader = new FileReader(file);
    int i = reader.read();
    BufferedReader bufferedReader;
    if (i==65279) {
      bufferedReader = new BufferedReader(reader);
    }
    else {
      reader.close();
      bufferedReader = new BufferedReader(new FileReader(file));
    }
    return bufferedReader;
  }

  /**
   * Parses GPX from bufferedReader into the database and returns the counts {tracks, waypoints,
   * routes}. The caller must already have begun a transaction on db, because this method only
   * marks it successful and ends it. It does so after IOException and XmlPullParserException too,
   * so rows inserted before such an error are committed.
   */
  public static int[] hardImportGpx(BufferedReader bufferedReader, SQLiteDatabase db) {
    Log.d("rv", "hardImportGPX: ");
    int[] importedNumbers = new int[3];
    int trackNumbers = 0;
    int pointNumbers = 0;
    int routeNumbers = 0;
    long d_time = 0;
    double d_accuracy = 0;
    String[] descriptionStrings = new String[2];
    // The first imported track gets index p, one past the position of the last row this query
    // returns, or 0 when trekstable is empty. Example: a last position of 4 makes the first
    // imported track 5.
    Cursor positionCursor = db.query("trekstable",
        new String[]{"position"},
        null, null, null, null, null, null);
    int p = 0;
    if (positionCursor.moveToLast()) {
      int cursorPosition = positionCursor.getColumnIndex("position");
      p = positionCursor.getInt(cursorPosition) + 1;
    }
    positionCursor.close();

    // These ContentValues are reused from one element to the next. Each insert overwrites the keys
    // set before it, and contentValuesRoute is also cleared at every closing rte.
    ContentValues pointContentValues = new ContentValues();
    ContentValues trackPointValues = new ContentValues();
    ContentValues routePointValues = new ContentValues();
    ContentValues contentValuesTrack = new ContentValues();
    ContentValues contentValuesRoute = new ContentValues();


    // Parser state shared by the event branches. prefs tells which field the next text belongs to;
    // c, o, l, s and z hold color, width, length, shape and size; routeId is the row id of the
    // route being read, or 0 before its first point. Width starts at 7 and color at 0.
    int prefs = 0;
    int c = GpxUtils.TYPE_NONE;
    int o = 7;
    int l = 0;
    int s = 0;
    int z = 0;
    int routeId = 0;
    try {

      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      factory.setNamespaceAware(true);
      XmlPullParser parser = factory.newPullParser();
      parser.setInput(bufferedReader);

      int eventType = parser.getEventType();
      while (eventType != XmlPullParser.END_DOCUMENT) {
        // getName is null for TEXT events, so only the two tag branches switch on it.
        String name = parser.getName();
        switch (eventType) {
          case XmlPullParser.START_TAG:
            Log.d("rv", "hardne_ImportGPX: START_TAG" + name);
            // A start tag only records which field comes next. Container tags set prefs to 0 so
            // the whitespace between elements is ignored. trkpt, rtept and wpt take their
            // coordinates at once from the lat and lon attributes, looked up without a namespace.
            switch (name) {
              case "trk":
              case "rte":
                prefs = 0;
                break;
              case "trkpt":
                trackPointValues.put("latitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lat")));
                trackPointValues.put("longlitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lon")));
                prefs = 0;
                break;
              case "rtept":
                routePointValues.put("latitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lat")));
                routePointValues.put("longlitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lon")));
                prefs = 0;
                break;
              case "wpt":
                pointContentValues.put("latitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lat")));
                pointContentValues.put("longlitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lon")));
                prefs = 0;
                break;
              case "acc":
                prefs = 1;
                break;
              case "time":
                prefs = 3;
                break;
              case "name":
                prefs = 4;
                break;
              case "description":
              case "desc":
                prefs = 2;
                break;
              case "color":
                prefs = 6;
                break;
              case "width":
                prefs = 7;
                break;
              case "shape":
                prefs = 8;
                break;
              case "size":
                prefs = 9;
                break;
              case "length":
                prefs = 5;
                break;
              default:
            }
            break; //end of START TAG

          case XmlPullParser.END_TAG:
            Log.d("rv", "hardne_ImportGPX: END_TAG" + name);
            try {
              switch (name) {
                // A waypoint takes the first name and desc read since the last reset, and then its
                // own fields are cleared. o and l are not reset here.
                case "wpt":
                  pointContentValues.put("accuracy", d_accuracy);
                  pointContentValues.put("name", descriptionStrings[0]);
                  pointContentValues.put("description", descriptionStrings[1]);
                  pointContentValues.put("time", d_time);
                  pointContentValues.put("color_point", c);
                  pointContentValues.put("shape_point", s);
                  pointContentValues.put("size_point", z);
                  pointNumbers++;
                  db.insert("savedpoints", null, pointContentValues);
                  descriptionStrings[0] = null;
                  descriptionStrings[1] = null;
                  d_time = 0;
                  d_accuracy = 0;
                  prefs = 0;
                  c = 0;
                  s = 0;
                  z = 0;
                  break;
                // Each track point stores the current accuracy and time and then clears them, so a
                // point without a time tag stores 0. Its position p ties it to the track row
                // inserted at the closing trk.
                case "trkpt":
                  trackPointValues.put("accuracy", d_accuracy);
                  trackPointValues.put("time", d_time);
                  trackPointValues.put("position", p);
                  db.insert("trekstable", null, trackPointValues);
                  d_time = 0;
                  d_accuracy = 0;
                  prefs = 0;
                  break;
                case "rtept":
                  // The route's description row is written when its first point closes, because
                  // the name, desc, color, width and length come before the points. db.insert
                  // returns the new row id, and every later point of this route stores it in
                  // id_route.
                  if (routeId == 0) {
                    contentValuesRoute.put("name", descriptionStrings[0]);
                    contentValuesRoute.put("description", descriptionStrings[1]);
                    contentValuesRoute.put("color", c);
                    contentValuesRoute.put("width", o);
                    contentValuesRoute.put("length", l);
                    contentValuesRoute.put("date_create", System.currentTimeMillis());
                    contentValuesRoute.put("date_update", System.currentTimeMillis());
                    routeId = (int) db.insert("ROUTE_DESCRIPTION_TABLE", null, contentValuesRoute);
                  }
                  routePointValues.put("id_route", routeId);
                  db.insert("ROUTE_POINTS_TABLE", null, routePointValues);
                  prefs = 0;
                  break;
                // The track row is inserted after all of its points, with the same p they carry,
                // and then p moves on for the next track. l, s and z are not reset, so a following
                // track without a length tag keeps this value.
                case "trk":
                  contentValuesTrack.put("name", descriptionStrings[0]);
                  contentValuesTrack.put("description", descriptionStrings[1]);
                  contentValuesTrack.put("color", c);  //colour
                  contentValuesTrack.put("width", o);
                  contentValuesTrack.put("position", p);
                  contentValuesTrack.put("length", l);
                  db.insert("treksDescriptionTable", null, contentValuesTrack);
                  descriptionStrings[0] = null;
                  descriptionStrings[1] = null;
                  p++;
                  trackNumbers++;
                  prefs = 0;
                  c = 0;
                  o = 7;
                  break;
                // A route is counted even when it had no points, in which case no description row
                // was written for it. Setting routeId back to 0 makes the next route's first point
                // create a new row.
                case "rte":
                  contentValuesRoute.clear();
                  routeId = 0;
                  descriptionStrings[0] = null;
                  descriptionStrings[1] = null;
                  routeNumbers++;
                  prefs = 0;
                  c = GpxUtils.TYPE_NONE;
                  o = 7;
                  break;
                // Closing a text element resets prefs, so the whitespace after it is not read as
                // that field's value.
                case "color":
                case "width":
                case "shape":
                case "size":
                case "time":
                case "length":
                case "description":
                case "desc":
                case "name":
                  prefs = 0;
                  break;
              }
            } catch (NullPointerException e) {
              Log.e("rv", "hard importGPX: NPE ", e);
            }
            break; // END_TAG
          // Text counts only when prefs is set, and PreferenceUtil.typeOf maps the prefs code to
          // the case that stores it. XmlPullParser.next delivers text and entity references as one
          // TEXT event, so an exported a&amp;b arrives as a&b.
          case XmlPullParser.TEXT:
            Log.d("rv", "hardne_ImportGPX: TEXT" + name);
            if (prefs != 0) {
              String text = parser.getText();
              Log.d("rv", "hardne_ImportGPX: text " + text);
              switch (PreferenceUtil.typeOf(prefs)) {
                case 0:
                  d_accuracy = Double.parseDouble(text);
                  break;
                case 2:
                  // The format is chosen by length: 20 characters use SHORT_DATE_FORMAT, 24 use
                  // LONG_DATE_FORMAT, and anything else is read as epoch milliseconds, so 1500
                  // gives 1500. A failed parse is only logged and leaves d_time unchanged.
                  if (text.length() == 20) {
                    try {
                      d_time = DateFormats.SHORT_DATE_FORMAT.parse(text).getTime();
                    } catch (ParseException e) {
                      e.printStackTrace();
                    }
                  } else if (text.length() == 24) {
                    try {
                      d_time = DateFormats.LONG_DATE_FORMAT.parse(text).getTime();
                    } catch (ParseException e) {
                      e.printStackTrace();
                    }
                  } else {
                    try {
                      d_time = Long.parseLong(text);
                    } catch (NumberFormatException e) {
                      e.printStackTrace();
                    }
                  }
                  break;

                case 3:
                  // Only the first name and desc since the last reset are kept. A trk named A
                  // whose points each carry the name B therefore keeps A.
                  if (descriptionStrings[0] == null) {
                    descriptionStrings[0] = text;
                  }
                  break;
                case 1:
                  if (descriptionStrings[1] == null) {
                    descriptionStrings[1] = text;
                  }
                  break;
                case 5:
                  try {
                    c = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException e) {
                    // keep the previous value
                  }
                  break;
                case 6:
                  try {
                    o = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException e) {
                    // keep the previous value
                  }
                  break;
                case 7:
                  try {
                    s = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException e) {
                    // keep the previous value
                  }
                  break;
                case 8:
                  try {
                    z = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException e) {
                    // keep the previous value
                  }
                  break;
                // Length accepts decimals and truncates them: 12.7 fails parseInt, is then parsed
                // as a double and cast to 12. Text that is no number at all gives 0.
                case 4:
                  try {
                    l = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException nfe) {
                    try {
                      l = (int) (Double.parseDouble(parser.getText()));
                    } catch (NumberFormatException ex) {
                      l = 0;
                    }
                  }
                  break;
              }
            }
            break;
          default:
        }
        try {
          // Reader and parser errors here are only logged, and the import stops with the rows
          // read so far.
          eventType = parser.next();
        } catch (XmlPullParserException | IOException e) {
          Log.e("rv", "hard importGPX: custom catch ", e);
          eventType = XmlPullParser.END_DOCUMENT;
        }

      }

      // Also reached after a reader or parser error inside the loop, because such an error ends
      // the loop like END_DOCUMENT does.
      bufferedReader.close();
      db.setTransactionSuccessful();
      db.endTransaction();
      pointContentValues.clear();
      trackPointValues.clear();
      contentValuesTrack.clear();
      routePointValues.clear();
      contentValuesRoute.clear();
    } catch (IOException e) {
      Log.e("rv", "Exception in hardImportGPX", e);
      db.setTransactionSuccessful();
      db.endTransaction();
    } catch (XmlPullParserException e) {
      Log.e("rv", "hardImportGPX XmlPullParserException", e);
      db.setTransactionSuccessful();
      db.endTransaction();
    }

    // Index 0 counts tracks, 1 waypoints and 2 routes.
    importedNumbers[0] = trackNumbers;
    importedNumbers[1] = pointNumbers;
    importedNumbers[2] = routeNumbers;
    return importedNumbers;
  }

  /**
   * Same GPX-to-table mapping as hardImportGpx, but this method opens its own transaction and
   * commits only when parsing reaches the end of the document. Parser and reader errors go to the
   * caller. So does a NumberFormatException from a time that is neither 20 nor 24 characters and
   * not a number. Closing tags have no NullPointerException guard.
   */
  public static int[] importGpx(BufferedReader bufferedReader, SQLiteDatabase db) throws IOException, XmlPullParserException {
    Log.d("rv", "importGPX: ");
    int[] importedNumbers = new int[3];
      int trackNumbers = 0;
      int pointNumbers = 0;
      int routeNumbers = 0;
      long d_time = 0;
      double d_accuracy = 0;
      String[] descriptionStrings = new String[2];
      // The track index starts one past the last stored position, as in hardImportGpx.
      Cursor positionCursor = db.query("trekstable",
          new String[]{"position"},
          null, null, null, null, null, null);
      int p = 0;
      if (positionCursor.moveToLast()) {
        int cursorPosition = positionCursor.getColumnIndex("position");
        p = positionCursor.getInt(cursorPosition) + 1;
      }
      positionCursor.close();

      ContentValues pointContentValues = new ContentValues();
      ContentValues trackPointValues = new ContentValues();
      ContentValues routePointValues = new ContentValues();
      ContentValues contentValuesTrack = new ContentValues();
      ContentValues contentValuesRoute = new ContentValues();

      // A transaction already open on this connection is ended without being marked successful, so
      // its uncommitted changes are not kept. A fresh transaction then groups every insert of this
      // import.
      if (db.inTransaction())
        db.endTransaction();
      db.beginTransaction();

      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      factory.setNamespaceAware(true);
      XmlPullParser parser = factory.newPullParser();
      parser.setInput(bufferedReader);

      int eventType = parser.getEventType();
      int prefs = 0;
      int c = GpxUtils.TYPE_NONE;
      int o = 7;
      int l = 0;
      int s = 0;
      int z = 0;
      int routeId = 0;
      // The tag and text handling below matches hardImportGpx case for case, so both methods turn
      // a file into the same rows.
      while (eventType != XmlPullParser.END_DOCUMENT) {
        String name = parser.getName();
        switch (eventType) {
          case XmlPullParser.START_TAG:
            switch (name) {
              case "trk":
              case "rte":
                prefs = 0;
                break;
              case "trkpt":
                trackPointValues.put("latitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lat")));
                trackPointValues.put("longlitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lon")));
                prefs = 0;
                break;
              case "rtept":
                routePointValues.put("latitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lat")));
                routePointValues.put("longlitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lon")));
                prefs = 0;
                break;
              case "wpt":
                pointContentValues.put("latitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lat")));
                pointContentValues.put("longlitude",
                    Double.parseDouble(parser.getAttributeValue(null, "lon")));
                prefs = 0;
                break;
              case "acc":
                prefs = 1;
                break;
              case "time":
                prefs = 3;
                break;
              case "name":
                prefs = 4;
                break;
              case "description":
              case "desc":
                prefs = 2;
                break;
              case "color":
                prefs = 6;
                break;
              case "width":
                prefs = 7;
                break;
              case "shape":
                prefs = 8;
                break;
              case "size":
                prefs = 9;
                break;
              case "length":
                prefs = 5;
                break;
              default:
            }
            break;
          case XmlPullParser.END_TAG:
            switch (name) {
              case "wpt":
                pointContentValues.put("accuracy", d_accuracy);
                pointContentValues.put("name", descriptionStrings[0]);
                pointContentValues.put("description", descriptionStrings[1]);
                pointContentValues.put("time", d_time);
                pointContentValues.put("color_point", c);
                pointContentValues.put("shape_point", s);
                pointContentValues.put("size_point", z);
                pointNumbers++;
                db.insert("savedpoints", null, pointContentValues);
                descriptionStrings[0] = null;
                descriptionStrings[1] = null;
                d_time = 0;
                d_accuracy = 0;
                prefs = 0;
                c = 0;
                s = 0;
                z = 0;
                break;
              case "trkpt":
                trackPointValues.put("accuracy", d_accuracy);
                trackPointValues.put("time", d_time);
                trackPointValues.put("position", p);
                db.insert("trekstable", null, trackPointValues);
                d_time = 0;
                d_accuracy = 0;
                prefs = 0;
                break;
              // As in hardImportGpx, the route row is created at the route's first point, and
              // routeId links the points that follow it.
              case "rtept":
                if (routeId == 0) {
                  contentValuesRoute.put("name", descriptionStrings[0]);
                  contentValuesRoute.put("description", descriptionStrings[1]);
                  contentValuesRoute.put("color", c);
                  contentValuesRoute.put("width", o);
                  contentValuesRoute.put("length", l);
                  contentValuesRoute.put("date_create", System.currentTimeMillis());
                  contentValuesRoute.put("date_update", System.currentTimeMillis());
                  routeId = (int) db.insert("ROUTE_DESCRIPTION_TABLE", null, contentValuesRoute);
                }
                routePointValues.put("id_route", routeId);
                db.insert("ROUTE_POINTS_TABLE", null, routePointValues);
                prefs = 0;
                break;
              case "trk":
                contentValuesTrack.put("name", descriptionStrings[0]);
                contentValuesTrack.put("description", descriptionStrings[1]);
                contentValuesTrack.put("color", c);  //colour
                contentValuesTrack.put("position", p);
                contentValuesTrack.put("width", o);
                contentValuesTrack.put("length", l);
                db.insert("treksDescriptionTable", null, contentValuesTrack);
                descriptionStrings[0] = null;
                descriptionStrings[1] = null;
                trackNumbers++;
                p++;
                prefs = 0;
                c = 0;
                o = 7;
                break;
              case "rte":
                contentValuesRoute.clear();
                descriptionStrings[0] = null;
                descriptionStrings[1] = null;
                routeNumbers++;
                prefs = 0;
                c = GpxUtils.TYPE_NONE;
                o = 7;
                routeId = 0;
                break;
              case "description":
              case "length":
              case "desc":
              case "name":
              case "size":
              case "time":
              case "color":
              case "shape":
              case "width":
                prefs = 0;
                break;
            }
            break;
          case XmlPullParser.TEXT:
            if (prefs != 0) {
              switch (PreferenceUtil.typeOf(prefs)) {
                case 0:
                  d_accuracy = Double.parseDouble(parser.getText());
                  break;
                case 2:
                  String text = parser.getText();
                  if (text.length() == 20) {
                    try {
                      d_time = DateFormats.SHORT_DATE_FORMAT.parse(text).getTime();
                    } catch (ParseException e) {
                      e.printStackTrace();
                    }
                  } else if (text.length() == 24) {
                    try {
                      d_time = DateFormats.LONG_DATE_FORMAT.parse(text).getTime();
                    } catch (ParseException e) {
                      e.printStackTrace();
                    }
                  } else {
                    // Unlike in hardImportGpx, text that is not a number throws
                    // NumberFormatException out of this method.
                    d_time = Long.parseLong(parser.getText());
                  }
                  break;
                case 3:
                  if (descriptionStrings[0] == null) {
                    descriptionStrings[0] = parser.getText();
                  }
                  break;
                case 1:
                  if (descriptionStrings[1] == null) {
                    descriptionStrings[1] = parser.getText();
                  }
                  break;
                case 5:
                  try {
                    c = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException e) {
                    // keep the previous value
                  }
                  break;
                case 6:
                  try {
                    o = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException e) {
                    // keep the previous value
                  }
                  break;
                case 7:
                  try {
                    s = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException e) {
                    // keep the previous value
                  }
                  break;
                case 8:
                  try {
                    z = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException e) {
                    // keep the previous value
                  }
                  break;
                case 4:
                  try {
                    l = Integer.parseInt(parser.getText());
                  } catch (NumberFormatException nfe) {
                    try {
                      l = (int) (Double.parseDouble(parser.getText()));
                    } catch (NumberFormatException ex) {
                      l = 0;
                    }
                  }
                  break;
              }
            }
            break;
          default:
        }
        // Parser errors are not caught here, so a malformed document ends the import with an
        // exception before the commit below.
        eventType = parser.next();
      }

      bufferedReader.close();
      pointContentValues.clear();
      trackPointValues.clear();
      routePointValues.clear();
      contentValuesTrack.clear();
      contentValuesRoute.clear();
      // The commit comes only after END_DOCUMENT, so either the whole file is stored or, if an
      // exception ended parsing, none of it is committed by this method.
      db.setTransactionSuccessful();
      db.endTransaction();

      importedNumbers[0] = trackNumbers;
      importedNumbers[1] = pointNumbers;
      importedNumbers[2] = routeNumbers;
      return importedNumbers;
  }
}
