package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.pellafen.susanin.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Exports the chosen tracks (keyed by trek position) as one GPX file: into GPX_EXPORT of the app's
 * storage, or, to share, into the cache and then into a share intent.
 */
public final class ShareRequest implements Callable<Object> {
    public final Context context;
    public final Map<String, GridLayoutManagerRef> treks;
    public final Object extra;
    public boolean share;
    /** When set, the file goes straight to this app (the offline share dialog's Bluetooth). */
    public String sharePackage;

    public ShareRequest(Context context, Map<String, GridLayoutManagerRef> treks, Object extra) {
        this.context = context;
        this.treks = treks;
        this.extra = extra;
    }

    /** Runs the export in the background; the answer (toast or share sheet) comes on the main thread. */
    public final Callback2 execute(boolean share) {
        this.share = share;
        SingleBase observed = new ObservingSingle<>(new CallableSingle<>(this).subscribeOn(SchedulerPool.background), MainScheduler.get());
        CallbackObserver observer = new CallbackObserver<>(file -> onExported((File) file),
                error -> Toast.makeText(context, R.string.export_error_no_treks, Toast.LENGTH_LONG).show());
        observed.subscribe(observer);
        return observer;
    }

    public final void onExported(File file) {
        if (file == null) {
            Toast.makeText(context, R.string.export_error_no_treks, Toast.LENGTH_LONG).show();
        } else {
            PointsExporter.deliver(context, file, share, sharePackage);
        }
    }

    /** Writes the file; null when there is nothing to write or it can't be written. */
    @Override
    public Object call() throws IOException {
        File dir = new File(share ? context.getCacheDir() : StorageUtils.getStorageDir(context), "GPX_EXPORT");
        if (treks.isEmpty() || (!dir.exists() && !dir.mkdirs())) return null;
        File file = new File(dir, (treks.size() > 1 ? "export_treks " : "export_trek ") + DateFormats.FILE_DATE_FORMAT.format(System.currentTimeMillis()) + ".gpx");
        TrekDatabaseHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.0\">\n");
            for (Map.Entry<String, GridLayoutManagerRef> entry : treks.entrySet()) {
                GridLayoutManagerRef trek = entry.getValue();
                writer.write("<trk><name>" + escape(trek.name) + "</name>"
                        + (trek.description == null || trek.description.isEmpty() ? "" : "<desc>" + escape(trek.description) + "</desc>")
                        + (trek.color == 0 ? "" : "<color>" + trek.color + "</color>")
                        + (trek.width == 7 ? "" : "<width>" + trek.width + "</width>") + "<trkseg>\n");
                Cursor cursor = db.query("trekstable", new String[]{"latitude", "longlitude", "time"}, "position = ?",
                        new String[]{entry.getKey()}, null, null, "time");
                try {
                    while (cursor.moveToNext()) {
                        writer.write("<trkpt lat=\"" + cursor.getDouble(0) + "\" lon=\"" + cursor.getDouble(1) + "\"><time>"
                                + DateFormats.SHORT_DATE_FORMAT.format(cursor.getLong(2)) + "</time></trkpt>\n");
                    }
                } finally {
                    cursor.close();
                }
                writer.write("</trkseg></trk>\n");
            }
            writer.write("</gpx>");
        } catch (IOException e) {
            Log.e("ShareRequest", "Could not write file " + e.getMessage());
            file = null;
        } finally {
            db.close();
            helper.close();
        }
        return file;
    }

    public static String escape(String text) {
        return text == null ? "" : GpxUtils.escapeXml(text);
    }
}
