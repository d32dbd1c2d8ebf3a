/*
 * Writes a chosen set of app data categories into one ZIP archive at a content URI, and separately
 * wraps up a trek import. writeBackup takes each category name and resolves it to either the
 * exported preference text or a file or directory from the storage helpers. It streams each one
 * into a single ZipOutputStream and emits progress pairs as it goes. accept reads the same three
 * Object fields as a database, its helper and a Context, so which method is usable depends on what
 * the constructor was given.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackupWriter implements
        EmitterTask,
        Consumer {
    /**
     * A DateValidator for writeBackup but a SQLiteDatabase for accept; typing the fields as Object
     * lets one class hold either set.
     */
    public final Object backup;
    /**
     * A Uri for writeBackup, a TrekDatabaseHelper for accept.
     */
    public final Object uri;
    /**
     * A Set of category name Strings for writeBackup, a Context for accept.
     */
    public final Object categories;

    @Override
    public final void writeBackup(ObservableCreate.CreateEmitter emitter) throws IOException {
        DateValidator backup = (DateValidator) this.backup;

        Uri uri = (Uri) this.uri;
        Set locations = (Set) this.categories;
        // Not closed directly: zos.close() in the finally block closes this wrapped stream too.
        OutputStream oos = backup.context.getContentResolver().openOutputStream(uri);

        // Counts finished categories and is sent with each progress pair, so for a set iterated as
        // prefs then db the emitted pair is (db, 1) and the count ends at 2; unknown names never
        // advance it.
        int appetite = 0;
        BufferedInputStream bufferedInputStream;
        int i;
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(oos));
        try {
        // Iteration order follows the Set implementation and fixes the order of entries in the
        // archive.
        for (Object location0 : locations) {
            String location = (String) location0;
            Log.d("s8", "writeBackupTo: " + location + " start");
            switch (location) {
                case "prefs":
                    // The exported preference text becomes bytes in the platform default charset
                    // and is copied in 2048-byte blocks into an entry named prefs, stamped with
                    // the current time.
                    InputStream inputStream = new ByteArrayInputStream(backup.exportPrefs().getBytes());
                    bufferedInputStream = new BufferedInputStream(inputStream, 2048);

                    ZipEntry zipEntry1 = new ZipEntry("prefs");
                    zipEntry1.setTime(System.currentTimeMillis());
                    byte[] dataBlock = new byte[2048];

                    zos.putNextEntry(zipEntry1);

                    while ((i = bufferedInputStream.read(dataBlock, 0, 2048)) != -1) {
                        zos.write(dataBlock, 0, i);
                    }
                    appetite += 1;
                    // Skips the progress emit and the end log that file-backed categories get.
                    continue;
            }
            // Any name not listed here leaves dir null; some targets, such as the db path, are
            // single files rather than directories, and the isDirectory check below takes either.
            File dir = null;
            switch (location) {
                case "db":
                    dir = backup.context.getDatabasePath("saveTrek");
                    break;
                case "icons":
                    dir = backup.getIconsDir(false);
                    break;
                case "photos":
                    dir = StorageUtils.getPhotosDir(backup.context, false);
                    break;
                case "em":
                    dir = StorageUtils.getExtraMapsDir(backup.context);
                    break;
                case "sounds":
                    dir = StorageUtils.getSoundsDir(backup.context, false);
                    break;
                case "osm":
                    dir = TileMath.getOsmDir();
                    break;
                case "sat":
                    dir = CjkRanges.getSatDir();
                    break;
                case "sat_here":
                    dir = OfflineTileCache.getDatabaseFile();
                    break;
                case "other":
                    dir = StorageUtils.getOtherDir(backup.context, false);
                    break;
            }
            // Unresolved categories are logged and skipped with no progress emit and no count.
            if (dir == null) {
                Log.d("s8", "writeBackupTo: " + location + " end");
                continue;
            }
            byte[] dataBlock;
            // Sent before the category is written, with its name and the number of categories
            // already done.
            emitter.emitNext(new Pair2(location, appetite));
            NameList dirsToSkip = null;
            // Only other passes a skip list, naming OSM and SAT, to zipDirectory; every other
            // category passes null.
            if ("other".equals(location)) {
                dirsToSkip = NameList.fromArray(2, "OSM", "SAT");
            }

            File file = dir;

            // A failure in one category is printed and ends the backup with that error.
            try {
                if (file.isDirectory()) {
                    DateValidator.zipDirectory(zos, file, file.getParent().length(), dirsToSkip);
                } else {
                    dataBlock = new byte[2048];
                    // A single file becomes one entry named after its last path segment, e.g. a
                    // path ending in /databases/saveTrek gives saveTrek; a path like / that splits
                    // into nothing gives an empty name.
                    ZipEntry zipEntry = new ZipEntry(file.getPath().split("/").length == 0 ? "" : file.getPath().split("/")[file.getPath().split("/").length - 1]);
                    zipEntry.setTime(file.lastModified());

                    bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 2048);
                    try {
                        zos.putNextEntry(zipEntry);

                        while ((i = bufferedInputStream.read(dataBlock, 0, 2048)) != -1) {
                            zos.write(dataBlock, 0, i);
                        }
                    } finally {
                        bufferedInputStream.close();
                    }
                }
            } catch (Exception ioe) {
                ioe.printStackTrace();
                throw ioe;
            }
            appetite += 1;
            Log.d("s8", "writeBackupTo: " + location + " end");

        }
        } finally {
            // Runs even when a category throws, so the archive and the underlying stream are
            // always closed.
            zos.close();
        }

        // Reached only when every category finished without an exception.
        emitter.onComplete();
    }

    public BackupWriter(Object backup, Object uri, Object categories) {
        this.backup = backup;
        this.uri = uri;
        this.categories = categories;
    }

    /**
     * param1 must be an int[] of at least three counts, read as treks, points and routes in that
     * order.
     */
    @Override
    public final void accept(Object param1) {
        SQLiteDatabase db = (SQLiteDatabase) this.backup;
        TrekDatabaseHelper dbhp = (TrekDatabaseHelper) this.uri;
        Context context = (Context) this.categories;
        int[] result = (int[]) param1;
        int DIALOG_TYPE_NONE = GpxUtils.TYPE_NONE;

        db.close();
        dbhp.close();
        MainActivity.isLoading = false;
        EventBus.getDefault().post(new TaggedValue(9));
        EventBus.getDefault().post(new TaggedValue(18));
        // Flags say whether any treks and any routes arrived, e.g. {0, 4, 2} gives false, true.
        EventBus.getDefault().post(new RefreshRequestEvent(result[0] > 0, result[2] > 0));
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, context.getString(R.string.imported_treks) + " " + result[0] + " " + context.getString(R.string.points) + " " + result[1] + " " + context.getString(R.string.routes) + " " + result[2], 1).show();
    }
}
