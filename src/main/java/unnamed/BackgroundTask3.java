/*
 * Runs one of two background jobs chosen by kind and returns its result to whoever calls call().
 * With kind 0 it deletes the given LocationEntry rows from the "savedpoints" table in a single
 * transaction, then closes the database and the helper and returns how many entries it was given.
 * With any other kind it copies each source file into the target directory, deletes the original
 * and returns a TaskResult. That result is a success holding the new files, or an error after a
 * toast if any IOException occurs. The two fields are cast differently in each branch, so their
 * runtime types must match kind.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pellafen.susanin.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackgroundTask3 implements Callable {

    /**
     * For kind 0 this must be a TrekDatabaseHelper; for other kinds it must be a List of Files to
     * move.
     */
    public final Object source;
    /**
     * For kind 0 this must be an ArrayList of LocationEntry; for other kinds it must be the
     * destination directory as a File.
     */
    public final Serializable target;

    /** 0 deletes saved points from the database, any other value moves files to a folder. */
    public final int kind;

    public BackgroundTask3(Object source, Serializable target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                SQLiteOpenHelper helper = ((TrekDatabaseHelper) source);
                ArrayList list = (ArrayList) target;
                {
                    final SQLiteDatabase db = helper.getWritableDatabase();
                    db.beginTransaction();
                    for (Object o : list) {
                        LocationEntry pe = (LocationEntry) o;
                        // Entries with no database id have no row to delete, so they are skipped.
                        if (pe.idDb == null) continue;
                        db.delete("savedpoints",
                                "id = ?",
                                new String[]{Integer.toString(pe.idDb)}
                        );
                    }
                    // Marking the transaction successful before endTransaction commits every
                    // delete together; without it endTransaction rolls all of them back.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    db.close();
                    helper.close();
                    // The count is the size of the whole list, so entries skipped for a null idDb
                    // are counted too.
                    Integer item = Integer.valueOf(list.size());
                    if (item == null) {
                        throw new NullPointerException("item is null");
                    } else {
                        return item;
                    }
                }
            default:
                List<File> mf = (List<File>) source;
                File extDir = (File) target;
                final int mode = 0;
                long testingTime = System.currentTimeMillis();
                ArrayList<File> newFiles = new ArrayList<>();
                try {
                    for (File f : mf) {
                        // The copy keeps the source file's name, and FileOutputStream replaces any
                        // file of that name already in the directory.
                        File newFile = new File(extDir, f.getName());
                        InputStream in = new FileInputStream(f);
                        OutputStream out = new FileOutputStream(newFile);

                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                        in.close();
                        out.close();
                        // The original is deleted only after its whole content has been copied and
                        // both streams are closed.
                        f.delete();
                        newFiles.add(newFile);
                    }

                    Log.d("TEST", "moveMapsToExternalFolder: time = " + (System.currentTimeMillis() - testingTime));
                } catch (IOException e) {
                    ToastUtils.show(
                            App.instance,
                            e.getLocalizedMessage() == null ? e.getMessage() : e.getLocalizedMessage()
                    );
                    // Any IOException discards the whole result list, but files moved before the
                    // failure stay in the new folder.
                    newFiles = null;
                }
                return newFiles == null ? TaskResult.error(new Exception("Cannot copy files")) : TaskResult.success(newFiles);
        }

    }
}
