/*
 * Moves the app's maps, sounds and photos from three older directories into the current storage
 * folders, then repairs layer records whose stored paths no longer exist. For each LAYERSTABLE row
 * whose file is missing, the external-storage path is swapped for the app storage path. The row is
 * updated only if the file exists at the new path. A storage_migration_done preference is set at
 * the end, after the database is closed.
 */
package unnamed;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Callable;

public final class StorageMigrationTask implements Callable<Object> {

  public final File primaryDir;
  public final File secondaryDir;
  public final File tertiaryDir;
  public final SharedPreferences prefs;
  public final StorageMigrator migrator;

  public StorageMigrationTask(final StorageMigrator migrator, final File primary, final File secondary,
                       final File tertiary, final SharedPreferences prefs) {
    this.migrator = migrator;
    this.primaryDir = primary;
    this.secondaryDir = secondary;
    this.tertiaryDir = tertiary;
    this.prefs = prefs;
  }

  @Override
  public Object call() {
    final StorageMigrator migrator = this.migrator;
    // Files are moved before the database pass, so the rewritten layer paths can be checked for
    // existence.
    StorageMigrator.moveFiles(primaryDir, StorageUtils.getMapsDir(migrator.context, false));
    StorageMigrator.moveFiles(secondaryDir, StorageUtils.getSoundsDir(migrator.context, false));
    StorageMigrator.moveFiles(tertiaryDir, StorageUtils.getPhotosDir(migrator.context, false));
    final SQLiteOpenHelper dbHelper = new TrekDatabaseHelper(migrator.context);
    final SQLiteDatabase db = dbHelper.getWritableDatabase();
    final Cursor cursor = db.query("LAYERSTABLE",
        new String[] { "id", "path", "link_file" }, null, null, null, null, null);
    // An empty table skips the loop; the cursor is still closed below.
    if (cursor.moveToFirst()) {
      final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
      final String susaninPath = StorageUtils.getStorageDir(migrator.context).getPath();
      final int idIndex = cursor.getColumnIndex("id");
      final int pathIndex = cursor.getColumnIndex("path");
      final int linkFileIndex = cursor.getColumnIndex("link_file");
      do {
        final int id = cursor.getInt(idIndex);
        File layerPath = new File(cursor.getString(pathIndex));
        if (!layerPath.exists()) {
          // Replaces every occurrence of the external-storage path with the app storage path; a
          // path without it stays the same and so still fails the check.
          layerPath = new File(layerPath.getPath().replace(externalStoragePath, susaninPath));
          if (layerPath.exists()) {
            final ContentValues values = new ContentValues();
            values.put("path", layerPath.getPath());
            final String linkFile = cursor.getString(linkFileIndex);
            // link_file may be null; when present it is rewritten the same way but not checked for
            // existence.
            if(linkFile != null) {
              values.put("link_file", linkFile.replace(externalStoragePath, susaninPath));
            }
            // The selection is built from the integer id read from this row.
            db.update("LAYERSTABLE", values, "id = " + id, null);
          }
        }
      } while(cursor.moveToNext());
    }
    cursor.close();
    db.close();
    dbHelper.close();
    // Reached only if the whole pass completes without throwing; apply() writes the flag
    // asynchronously.
    prefs.edit().putBoolean("storage_migration_done", true).apply();
    return null;
  }
}
