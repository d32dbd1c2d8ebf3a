/*
 * Runs one of four background jobs chosen by caseId, with first and second as its two inputs and
 * the result returned as a plain Object from call(). Case 0 writes a list of LocationEntry points
 * to the savedpoints table, case 1 deletes a named file through DriveService, case 2 reads every
 * saved point back and sorts it against a given list, and any other caseId imports a GPX file into
 * a database. The caller must pass inputs of the types each case casts to, or call() fails with
 * ClassCastException, and must cast the result by the same case: Boolean, Boolean, ItemLists or
 * int[].
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.xmlpull.v1.XmlPullParserException;

public final class BackgroundTask2 implements Callable {
    /**
     * Selects the branch in call(); every value other than 0, 1 and 2, negatives included, runs
     * the GPX import.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public BackgroundTask2(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.caseId) {
            case 0: {
                SQLiteOpenHelper trekDatabaseHelper = (TrekDatabaseHelper) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                // The helper passed in is closed at the end of this case, so the caller is not
                // left holding an open database after the task.
                SQLiteDatabase writableDatabase = trekDatabaseHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // All inserts share one transaction, so the points are written in a single commit
                // rather than one commit per row.
                writableDatabase.beginTransaction();
                for (LocationEntry locationEntry : (ArrayList<LocationEntry>) arrayList) {
                    // One ContentValues object is reused for every row; clearing it first keeps
                    // values of the previous point out of the next insert.
                    contentValues.clear();
                    // location[0] is stored as latitude and location[1] in the longlitude column;
                    // case 2 reads them back into the same positions.
                    contentValues.put("latitude", locationEntry.location[0]);
                    contentValues.put("longlitude", locationEntry.location[1]);
                    contentValues.put("accuracy", Double.valueOf(locationEntry.accuracy));
                    contentValues.put("name", locationEntry.name);
                    contentValues.put("description", locationEntry.description);
                    contentValues.put("time", Long.valueOf(locationEntry.time));
                    contentValues.put("color_point", Integer.valueOf(locationEntry.color));
                    contentValues.put("shape_point", Integer.valueOf(locationEntry.shape));
                    contentValues.put("size_point", Integer.valueOf(locationEntry.size));
                    // insert() returns -1 for a row it cannot write instead of throwing, and that
                    // result is not checked, so the task still returns TRUE.
                    writableDatabase.insert("savedpoints", null, contentValues);
                }
                // Marking success before endTransaction() makes endTransaction() commit; without
                // it every insert above would be rolled back.
                writableDatabase.setTransactionSuccessful();
                writableDatabase.endTransaction();
                writableDatabase.close();
                trekDatabaseHelper.close();
                return Boolean.TRUE;
            }
            case 1: {
                FileCreator fileCreator = (FileCreator) this.first;
                String name = (String) this.second;
                DriveService fileRepository = fileCreator.fileRepository;
                // Builds a Delete request for the given name on a new Files session of the
                // creator's DriveService and executes it in the calling thread before returning
                // TRUE.
                DriveService.Files session = fileRepository.new Files();
                session.new Delete(name).execute();
                return Boolean.TRUE;
            }
            case 2: {
                Context context = (Context) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                ItemLists itemLists = new ItemLists();
                SQLiteOpenHelper trekDatabaseHelper2 = new TrekDatabaseHelper(context);
                SQLiteDatabase writableDatabase2 = trekDatabaseHelper2.getWritableDatabase();
                ArrayList arrayList3 = new ArrayList<>();
                // Reads every row of savedpoints with no selection and no ordering.
                Cursor query = writableDatabase2.query("savedpoints",
                        new String[]{"id", "latitude", "longlitude", "accuracy", "name", "description", "time",
                        "color_point", "size_point", "shape_point"}, null, null, null, null, null);
                // moveToFirst() is false on an empty table, which leaves arrayList3 empty and
                // skips the column lookups.
                if (query.moveToFirst()) {
                    // Column indexes are looked up once, outside the loop, and reused for every
                    // row.
                    int idIndex = query.getColumnIndex("id");
                    int columnIndex = query.getColumnIndex("latitude");
                    int columnIndex2 = query.getColumnIndex("longlitude");
                    int columnIndex3 = query.getColumnIndex("accuracy");
                    int columnIndex4 = query.getColumnIndex("time");
                    int columnIndex5 = query.getColumnIndex("name");
                    int columnIndex6 = query.getColumnIndex("description");
                    int columnIndex7 = query.getColumnIndex("color_point");
                    int columnIndex8 = query.getColumnIndex("size_point");
                    int columnIndex9 = query.getColumnIndex("shape_point");
                    do {
                        LocationEntry locationEntry = new LocationEntry();
                        locationEntry.location = new Double[]{query.getDouble(columnIndex), query.getDouble(columnIndex2)};
                        locationEntry.name = query.getString(columnIndex5);
                        locationEntry.description = query.getString(columnIndex6);
                        locationEntry.accuracy = query.getFloat(columnIndex3);
                        locationEntry.size = query.getInt(columnIndex8);
                        locationEntry.color = query.getInt(columnIndex7);
                        locationEntry.shape = query.getInt(columnIndex9);
                        locationEntry.time = query.getLong(columnIndex4);
                        locationEntry.idDb = query.getInt(idIndex);
                        arrayList3.add(locationEntry);
                    } while (query.moveToNext());
                }
                // Cursor, database and helper are closed before the comparison below, which works
                // only on the in-memory arrayList3.
                query.close();
                writableDatabase2.close();
                trekDatabaseHelper2.close();
                // A null or empty list to compare with means no stored point can match, so the
                // else branch makes every stored point device-only.
                if (arrayList2 != null && !arrayList2.isEmpty()) {
                    for (LocationEntry locationEntry2 : (ArrayList<LocationEntry>) arrayList3) {
                        ArrayList<LocationEntry> arrayList4;
                        // contains() relies on LocationEntry equality: a stored point equal to an
                        // entry of the given list is a match (primaryItems), any other stored
                        // point is device-only (prefixItems).
                        if (arrayList2.contains(locationEntry2)) {
                            arrayList4 = itemLists.primaryItems;
                        } else {
                            arrayList4 = itemLists.prefixItems;
                        }
                        arrayList4.add(locationEntry2);
                    }
                    // Entries of the given list that matched no stored point become
                    // secondaryItems, the driveOnly count. Example: stored A, B and given B, C
                    // give primaryItems [B], prefixItems [A], secondaryItems [C].
                    for (LocationEntry locationEntry3 : (ArrayList<LocationEntry>) arrayList2) {
                        if (!itemLists.primaryItems.contains(locationEntry3)) {
                            itemLists.secondaryItems.add(locationEntry3);
                        }
                    }
                    Log.d("",
                            StringBuilders.start("filterNewPointsSync: deviceOnly ").append(itemLists.prefixItems.size())
                            .append(" driveOnly ").append(itemLists.secondaryItems.size()).append(" matches ")
                            .append(itemLists.primaryItems.size()).toString());
                } else {
                    Log.d("",
                            StringBuilders.start("filterNewPointsSync: deviceOnly ").append(arrayList3.size())
                            .append(" driveOnly 0").toString());
                    itemLists.prefixItems.addAll(arrayList3);
                }
                return itemLists;
            }
            default: {
                // The reader is declared outside the try so the catch block can close it before
                // retrying.
                BufferedReader bufferedReader = null;
                File file = (File) this.first;
                SQLiteDatabase database = (SQLiteDatabase) this.second;
                int[] counts;
                try {
                    bufferedReader = GpxUtils.openFileReader(file);
                    counts = GpxUtils.importGpx(bufferedReader, database);
                } catch (XmlPullParserException | IOException ignored) {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    // After a parse or read failure the file is opened again from the start and
                    // passed to hardImportGpx; an IOException from this retry is not caught and
                    // leaves call().
                    counts = GpxUtils.hardImportGpx(GpxUtils.openFileReader(file), database);
                }
                return counts;
            }
        }
    }
}
