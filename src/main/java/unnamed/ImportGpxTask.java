package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.xmlpull.v1.XmlPullParserException;

/** Imports the GPX at uri into db: strict first; on a parse or read error, the strict rows are rolled back and the lenient import runs; any other failure rolls back and reaches the caller. Gives {treks, points, routes}. */
public final class ImportGpxTask implements Callable<int[]> {
    public final Context context;
    public final Uri uri;
    public final SQLiteDatabase db;

    public ImportGpxTask(Context context, Uri uri, SQLiteDatabase db) {
        this.context = context;
        this.uri = uri;
        this.db = db;
    }

    @Override
    public int[] call() throws IOException {
        try {
            return GpxUtils.importGpx(GpxUtils.openUriReader(context, uri), db);
        } catch (XmlPullParserException | IOException e) {
            Log.d("rv", "importGpx failed, hard import: " + e.getMessage());
            // hardImportGpx needs an open transaction and commits it itself
            if (db.inTransaction()) db.endTransaction();
            BufferedReader reader = GpxUtils.openUriReader(context, uri);
            db.beginTransaction();
            return GpxUtils.hardImportGpx(reader, db);
        } finally {
            // a failure that escapes either import (a bad number, a missing attribute) leaves its transaction open
            if (db.inTransaction()) db.endTransaction();
        }
    }
}
