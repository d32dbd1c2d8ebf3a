package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pellafen.susanin.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Writes the chosen points (keys: their ids) to one GPX file, wpt by wpt as GpxUtils.exportPoint writes
 * one: "GPX_EXPORT/export points <date>.gpx" in the storage folder, or in the cache to share it. Runs off
 * the main thread; then a toast (export) or the share sheet with the file (share). The callback, when
 * given, gets the file (null on failure).
 */
public final class PointsExporter {
    public final Context context;
    public final Map<String, SavedPoint> points;
    public final Consumer<File> callback;
    /** When set, the file goes straight to this app (the offline share dialog's Bluetooth), not through the share sheet. */
    public String sharePackage;

    public PointsExporter(Context context, Map<String, SavedPoint> points, Consumer<File> callback) {
        this.context = context.getApplicationContext();
        this.points = points;
        this.callback = callback;
    }

    public final CallbackObserver export(boolean share) {
        Callable<File> write = () -> {
            File file = null;
            for (String id : points.keySet()) {
                File one = GpxUtils.exportPoint(context, Integer.parseInt(id), share);
                if (one == null) continue;
                file = append(file, one);
            }
            if (file == null) throw new IOException("no points");
            return file;
        };
        return run(context, write, share, sharePackage, callback, R.string.error);
    }

    /** Writes the file on the io pool, then on the main thread delivers it (and hands it to callback), or toasts errorRes (and hands on null). */
    static CallbackObserver<File> run(Context context, Callable<File> write, boolean share, String sharePackage, Consumer<File> callback, int errorRes) {
        SingleTask single = new CallableSingle<>(write).subscribeOn(ServiceRegistry.registry);
        SingleTaskSource source = new ObserveOnSingle<>(single, MainScheduler.getMainScheduler());
        CallbackObserver<File> observer = new CallbackObserver<>(file -> {
            deliver(context, file, share, sharePackage);
            if (callback != null) callback.accept(file);
        }, error -> {
            Toast.makeText(context, errorRes, Toast.LENGTH_SHORT).show();
            if (callback != null) callback.accept(null);
        });
        source.subscribe(observer);
        return observer;
    }

    /** Moves the wpt of a one-point file into the collected file (created on the first point), and deletes the one-point file. */
    public final File append(File collected, File one) throws IOException {
        String text = new String(java.nio.file.Files.readAllBytes(one.toPath()), "UTF-8");
        int start = text.indexOf("<wpt"), end = text.lastIndexOf("</gpx>");
        String wpt = start < 0 || end < start ? "" : text.substring(start, end);
        one.delete();
        boolean first = collected == null;
        if (first) {
            collected = new File(one.getParentFile(), "export points " + DateFormats.FILE_DATE_FORMAT.format(System.currentTimeMillis()) + ".gpx");
            String head = start < 0 ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.0\">\n" : text.substring(0, start);
            try (BufferedWriter w = new BufferedWriter(new FileWriter(collected))) {
                w.write(head + wpt + "</gpx>");
            }
            return collected;
        }
        String all = new String(java.nio.file.Files.readAllBytes(collected.toPath()), "UTF-8");
        int close = all.lastIndexOf("</gpx>");
        try (BufferedWriter w = new BufferedWriter(new FileWriter(collected))) {
            w.write(all.substring(0, close) + wpt + "</gpx>");
        }
        return collected;
    }

    /** Shares the written GPX file (to sharePackage, or through the chooser), or says where it was saved. */
    static void deliver(Context context, File file, boolean share, String sharePackage) {
        if (share) {
            Uri uri = FileUriProvider.forAuthority(context, context.getPackageName() + ".provider").getUri(file);
            Intent send = new Intent(Intent.ACTION_SEND).setType("application/gpx+xml").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity((sharePackage != null ? send.setPackage(sharePackage) : Intent.createChooser(send, context.getString(R.string.item_share))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Toast.makeText(context, R.string.file_saved_in_folder_GPX_EXPORT, Toast.LENGTH_LONG).show();
        }
    }
}
