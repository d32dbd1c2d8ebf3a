/*
 * Manages the SQLite database "saveTrek", which holds track fixes, saved points, track and route
 * descriptions, map layers and group tables. onCreate builds the whole current schema in one pass.
 * onUpgrade applies each step whose threshold is above the stored version, so an old file passes
 * through every later step in order. Most static helpers open their own helper instance, do one
 * insert, update or delete, then close the database and the helper; loadGroupPoints works on a
 * database the caller already holds. observeGroups and observeGroupsAsync run background tasks on
 * the registry scheduler and report back to a Callback2 on the main scheduler.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.pellafen.susanin.App;

import java.io.File;
import java.util.ArrayList;

public final class TrekDatabaseHelper extends SQLiteOpenHelper {
    public TrekDatabaseHelper(Context context) {
        // The version number 16 is compared with the stored version to decide whether onUpgrade
        // runs, so raising it needs a matching block in onUpgrade and the same change in onCreate.
        super(context, "saveTrek", null, 16);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The column name "longlitude" is used by every insert and query in this class, so it must
        // keep this spelling; SQLite gives "bigint(17)" and "smallint" INTEGER affinity and
        // "double" REAL affinity, ignoring the size.
        db.execSQL("create table trekstable ("
                + "id integer primary key autoincrement," + "position smallint,"
                + "latitude double," + "longlitude double," + "accuracy float,"
                + "time bigint(17)" + ");");
        // Holds both plain location fixes and user points; "groups" stores a single group id per
        // row, while the gpcr table below stores point-to-group pairs.
        db.execSQL("create table savedpoints ("
                + "id integer primary key autoincrement," + "description text,"
                + "latitude double," + "longlitude double," + "accuracy float,"
                + "time bigint(17)," + "name text," + "color_point smallint,"
                + "groups smallint,"
                + "size_point smallint, " // размер точки
                + "shape_point smallint, " // форма точки
                + "photos text, " // номера фото, разные файлы через запятую
                + "groups_l text"
                + ");");
        db.execSQL("create table treksDescriptionTable ("
                + "id integer primary key autoincrement," + "description text,"
                + "position smallint," + "length integer," + "name text,"
                + "color smallint," + "width smallint default 7,"
                + "groups smallint,"
                + "max_speed smallint"
                + ");");
        // The type and link_file columns here match the two columns that the version 11 upgrade
        // adds to older databases.
        db.execSQL("create table LAYERSTABLE (id integer primary key autoincrement,path text,name text,TRANSPARENCY smallint,type smallint,link_file text);");
        db.execSQL("create table GROUP_POINTS_TABLE (id integer primary key autoincrement,name text);");
        // The composite primary key makes each (t_id, p_id) pair unique, so inserting an existing
        // pair fails the constraint.
        db.execSQL("create table gpcr (t_id integer,p_id integer,primary key (t_id, p_id));");
        db.execSQL("create table GROUP_TREKS_TABLE (id integer primary key autoincrement,name text);");
        // "long" matches none of SQLite's type keywords, so date_create and date_update get
        // NUMERIC affinity.
        db.execSQL("create table ROUTE_DESCRIPTION_TABLE ("
                + "id integer primary key autoincrement," // 0
                + "name text,"
                + "description text,"
                + "date_create long," // дата создания
                + "date_update long," // дата последнего обновления
                + "length int," // длина маршрута
                + "width smallint default 7," // ширина маршрутной линии
                + "color smallint," // цвет маршрутной линии
                + "points_count int," // количество точек
                + "visible smallint"
                + ");");
        // id_route is a plain int with no foreign key, so SQLite does not remove a route's points
        // when its description row is deleted.
        db.execSQL("create table ROUTE_POINTS_TABLE (id integer primary key autoincrement," // 0
                + "id_route int," // 1
                + "latitude float,"
                + "longlitude float,"
                + "is_waypoint smallint"
                + ");");
    }

    /**
     * Each block is guarded only by oldVersion < N, with no else, so upgrading from version 3 runs
     * every block from 4 up to 16 in turn, and newVersion is never read. The order matters: later
     * blocks alter tables that earlier ones create, for example version 11 adds columns to the
     * LAYERSTABLE created at version 6.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE treksDescriptionTable ADD COLUMN length integer");
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE savedpoints ADD COLUMN color_point smallint");
        }
        if (oldVersion < 6) {
            db.execSQL("create table LAYERSTABLE (id integer primary key autoincrement,path text,name text,TRANSPARENCY smallint);");
        }
        if (oldVersion < 7) {
            db.execSQL("create table GROUP_POINTS_TABLE (id integer primary key autoincrement,name text);");
            db.execSQL("create table GROUP_TREKS_TABLE (id integer primary key autoincrement,name text);");
            db.execSQL("ALTER TABLE savedpoints ADD COLUMN groups smallint");
            db.execSQL("ALTER TABLE treksDescriptionTable ADD COLUMN groups smallint");
        }
        if (oldVersion < 8) {
            db.execSQL("ALTER TABLE treksDescriptionTable ADD COLUMN max_speed smallint");
        }
        if (oldVersion < 9) {
            db.execSQL("ALTER TABLE savedpoints ADD COLUMN size_point smallint");
        }
        if (oldVersion < 10) {
            db.execSQL("ALTER TABLE savedpoints ADD COLUMN shape_point smallint");
        }
        if (oldVersion < 11) {
            db.execSQL("ALTER TABLE LAYERSTABLE ADD COLUMN type smallint");
            db.execSQL("ALTER TABLE LAYERSTABLE ADD COLUMN link_file text");
            // Every layer row is re-read and its path resolved through
            // MapLayerUtils.buildLayerInfo, whose trackId becomes the row's type.
            String[] columns = new String[]{"id", "path"};
            Cursor cursor = db.query("LAYERSTABLE", columns, null, null, null, null, null);
            int columnIndex, idIndex, type;
            String path;
            File file;
            TrackExportConfig layerInfo;
            // Stays null when LAYERSTABLE is empty, because the loop body is never entered.
            ContentValues cv = null;
            int id;
            if (cursor.moveToFirst()) {
                columnIndex = cursor.getColumnIndex("path");
                idIndex = cursor.getColumnIndex("id");
                cv = new ContentValues();
                do {
                    path = cursor.getString(columnIndex);
                    id = cursor.getInt(idIndex);
                    file = new File(path);
                    layerInfo = MapLayerUtils.buildLayerInfo(file);
                    type = layerInfo.trackId;
                    // A layer whose derived type is 3 is deleted instead of being updated.
                    if (type == 3) {
                        db.delete("LAYERSTABLE", "id = " + id, null);
                    } else {
                        // The stored path is replaced with the path of the resolved file, and
                        // link_file becomes the style's path, or NULL when there is no style.
                        cv.put("path", layerInfo.file.getPath());
                        cv.put("type", type);
                        MapFile style = layerInfo.trackStyle;
                        cv.put("link_file", style == null ? null : style.path);
                        db.update("LAYERSTABLE", cv, "id = " + id, null);
                        // Clearing after each update keeps one row's values from being written
                        // into the next row.
                        cv.clear();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        if (oldVersion < 12) {
            db.execSQL("ALTER TABLE treksDescriptionTable ADD COLUMN color smallint");
            db.execSQL("ALTER TABLE treksDescriptionTable ADD COLUMN width smallint default 7");
        }
        if (oldVersion < 13) {
            db.execSQL("create table ROUTE_DESCRIPTION_TABLE ("
                    + "id integer primary key autoincrement," // 0
                    + "name text,"
                    + "description text,"
                    + "date_create long," // дата создания
                    + "date_update long," // дата последнего обновления
                    + "length int," // длина маршрута
                    + "width smallint default 7," // ширина маршрутной линии
                    + "color smallint," // цвет маршрутной линии
                    + "points_count int," // количество точек
                    + "visible smallint"
                    + ");");
            db.execSQL("create table ROUTE_POINTS_TABLE (id integer primary key autoincrement," // 0
                    + "id_route int," // 1
                    + "latitude float,"
                    + "longlitude float,"
                    + "is_waypoint smallint"
                    + ");");
        }
        if (oldVersion < 14) {
            // добавляем столбец изображения к сохраненным точкам
            db.execSQL("ALTER TABLE savedpoints ADD COLUMN photos text");
            // проходим по всем файлам в хранилище и привязываем их к точкам в БД
            String[] files = StorageUtils.getPhotosDir(App.instance, false).list();
            if (files != null && files.length > 0) {
                ContentValues cv = new ContentValues();
                int id;
                // All point updates are committed together as a single transaction.
                db.beginTransaction();
                for (String name : files) {
                    // For example, "12.jpg" becomes "12", so point 12 gets photos = "12"; replace
                    // removes every ".jpg" in the name, not only a trailing one.
                    name = name.replace(".jpg", "");
                    try {
                        id = Integer.parseInt(name);
                        cv.put("photos", name);
                        db.update("savedpoints", cv, "id = " + id, null);
                        cv.clear();
                    } catch (Exception e) {
                        cv.clear();
                    }
                }
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
        if (oldVersion < 16) {
            db.execSQL("create table gpcr (t_id integer,p_id integer,primary key (t_id, p_id));");
            // A NULL groups value also fails "groups != 0" in SQL, so only points with a non-zero
            // group id are copied.
            Cursor cursor = db.query("savedpoints", new String[]{"id", "groups"}, "groups != 0", null, null, null, null);
            if (cursor.moveToFirst()) {
                int id, groups;
                ContentValues cv = new ContentValues();
                int id_i = cursor.getColumnIndex("id");
                int groups_i = cursor.getColumnIndex("groups");
                db.beginTransaction();
                do {
                    id = cursor.getInt(id_i);
                    groups = cursor.getInt(groups_i);
                    cv.put("p_id", id);
                    cv.put("t_id", groups);
                    // Each selected point becomes one gpcr row, with t_id taken from groups and
                    // p_id from the point id; the old groups column is left as it was.
                    db.insert("gpcr", null, cv);
                    cv.clear();
                } while (cursor.moveToNext());
                db.setTransactionSuccessful();
                db.endTransaction();
            }
            cursor.close();
        }
    }

    /**
     * Used both as the default for the point-style preferences and as the flags value passed to
     * GroupItemEvent.
     */
    public static final int NO_FLAGS = 0;

    // сохранить координаты
    public static long insertLocation(Location location, Context context, boolean is_point) {
        SQLiteOpenHelper trekDatabaseHelper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = trekDatabaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("latitude", location.getLatitude());
        cv.put("longlitude", location.getLongitude());
        cv.put("time", location.getTime());
        cv.put("accuracy", location.getAccuracy());

        // Only points take shape, size and color from the last-used preferences, each defaulting
        // to 0; for plain fixes these columns stay NULL.
        if (is_point) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            cv.put("shape_point", prefs.getInt("PREF_LAST_POINT_SHAPE", NO_FLAGS));
            cv.put("size_point", prefs.getInt("PREF_LAST_POINT_SIZE", NO_FLAGS));
            cv.put("color_point", prefs.getInt("PREF_LAST_POINT_COLOR", NO_FLAGS));
        }

        long newRowInId = db.insert("savedpoints", null, cv);
        db.close();
        trekDatabaseHelper.close();
        return newRowInId;
    }

    /**
     * Appends a file name, with ".jpg" removed, to the point's comma-separated photos. For
     * example, "5,7" plus "9.jpg" gives "5,7,9", while a NULL or empty value plus "9.jpg" gives
     * "9".
     */
    public static void addPhotoToPoint(Context context, long pointId, String fileName) {
        SQLiteOpenHelper trekDatabaseHelper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = trekDatabaseHelper.getWritableDatabase();
        String tableName = "savedpoints";
        Cursor cursor = db.query(tableName, new String[]{"id", "photos"}, "id = ?", new String[]{String.valueOf(pointId)}, null, null, null);
        // When no row has pointId, nothing is written and the database is simply closed.
        if (cursor.moveToFirst()) {
            // были ли фото ранее
            int indexPhotos = cursor.getColumnIndex("photos");
            // getColumnIndex returns -1 for a missing column, and that case is treated like a
            // point with no photos.
            String photos = indexPhotos >= 0 ? cursor.getString(indexPhotos) : null;
            photos = photos != null && !photos.isEmpty()
                    ? new StringBuilder(photos).append(",").append(fileName.replace(".jpg", "")).toString()
                    : fileName.replace(".jpg", "");
            ContentValues cv = new ContentValues();
            cv.put("photos", photos);
            db.update(tableName, cv, "id = " + pointId, null);
        }
        cursor.close();
        db.close();
        trekDatabaseHelper.close();
    }

    // получить сохраненные группы точек по их id
    public static ArrayList loadGroupPoints(SQLiteDatabase db, ArrayList idGroups) {
        ArrayList res = new ArrayList();
        Cursor cursor;
        int colID, colName;
        if (!idGroups.isEmpty()) {
            cursor = db.query("GROUP_POINTS_TABLE", new String[]{"id", "name",}, "id IN (" + TextUtils.join(",", idGroups) + ")", null, null, null, null);
            if (cursor.moveToFirst()) {
                colID = cursor.getColumnIndex("id");
                colName = cursor.getColumnIndex("name");

                // If either column index is -1, no rows are read and the list comes back empty.
                if (-1 < colID && -1 < colName) {
                    do {
                        res.add(new GroupItemEvent(cursor.getString(colName), cursor.getInt(colID), NO_FLAGS));
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        }
        return res;
    }


    /***
     * обновление записи с маршрутом
     * @param mStoredRecord - запись маршрута
     * @param context - контекст
     */
    public static void updateRoute(Context context, StoredRecord mStoredRecord) {
        // Maps record fields onto route columns: path to description, flagsA to width, flagsB to
        // color, enabled to visible. date_create, length and points_count are left unchanged. If
        // no row has the record's id, nothing changes.
        SQLiteOpenHelper trekDatabaseHelper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = trekDatabaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", mStoredRecord.name);
        cv.put("description", mStoredRecord.path);
        cv.put("date_update", mStoredRecord.updatedTime);
        cv.put("width", mStoredRecord.flagsA);
        cv.put("color", mStoredRecord.flagsB);
        cv.put("visible", mStoredRecord.enabled);
        db.update("ROUTE_DESCRIPTION_TABLE", cv, "id = " + mStoredRecord.id, null);
        db.close();
        trekDatabaseHelper.close();
    }

    public static void deleteSavedPoint(long id, Context context) {
        SQLiteOpenHelper trekDatabaseHelper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = trekDatabaseHelper.getWritableDatabase();
        // The id is passed as a bound argument, so the where clause stays "id=?" for any value.
        db.delete("savedpoints", "id=?", new String[]{Long.toString(id)});
        db.close();
        trekDatabaseHelper.close();
        // Posts code 18 through SharedHelpers to the default event bus only after the database and
        // helper are closed.
        SharedHelpers.postCode(18, EventBus.getDefault());
    }

    /**
     * Overwrites only the name column of the matching point; an id with no row changes nothing.
     */
    public static void renameSavedPoint(Context context, long idPoint, String name) {
        SQLiteOpenHelper trekDatabaseHelper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = trekDatabaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        db.update("savedpoints", cv, "id = " + idPoint, null);
        db.close();
        trekDatabaseHelper.close();
    }

    public final CallbackObserver observeGroups(Callback2 callback2, ArrayList ids) {
        // Runs BackgroundTask3 over ids as a single-result task on the ServiceRegistry scheduler.
        // The result is handed to ConsumeResultHolder, and an error to ErrorCallback, both on the
        // main scheduler. Subscribing starts the work within this call, and the returned observer
        // is the handle to that subscription.
        SingleTask single = new CallableSingle<>(
                new BackgroundTask3(this, ids, 0)
        ).subscribeOn(ServiceRegistry.registry);
        SingleTaskSource source = new ObserveOnSingle<>(single, MainScheduler.getMainScheduler());
        CallbackObserver observer = new CallbackObserver<>(
                new ConsumeResultHolder(callback2, 1),
                new ErrorCallback(callback2, 0)
        );
        source.subscribe(observer);
        return observer;
    }

    /**
     * Runs BackgroundTask2 over ids as a completable that has no result value. Completion reaches
     * TaskAction with the callback and ids, and an error reaches CallbackWrapper, both on the main
     * scheduler.
     */
    public final ActionObserver observeGroupsAsync(Callback2 callback, ArrayList ids) {
        ActionCompletable completable = new ActionCompletable(new BackgroundTask2(0, this, ids));
        TaskScheduler scheduler = ServiceRegistry.registry;
        // A registry scheduler that is not set fails here with NullPointerException, before
        // anything is subscribed.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The completable is first moved to the background scheduler with subscribeOn, and only
        // then is the observeOn wrapper added so that callbacks arrive on the main scheduler.
        CompletableTaskSource observable = new ObserveOnCompletable(
                new SubscribeOnCompletable(completable, scheduler),
                MainScheduler.getMainScheduler()
        );

        ActionObserver observer = new ActionObserver(
                new TaskAction(2, callback, ids),
                new CallbackWrapper(callback, 0)
        );
        observable.subscribe(observer);
        return observer;
    }

}
