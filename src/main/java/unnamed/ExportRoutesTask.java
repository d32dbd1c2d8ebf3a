package unnamed;

import android.content.Context;

import com.pellafen.susanin.R;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Writes the chosen routes (keys: their ids) to one GPX file with GpxUtils.exportSomeRoutes, off the
 * main thread: into GPX_EXPORT (a toast says so), or into the cache and then the share sheet. The
 * callback, when given, gets the file (null on failure).
 */
public final class ExportRoutesTask {
    public final Context context;
    public final Map<String, StoredRecord> routes;
    public final Consumer<File> callback;
    /** When set, the file goes straight to this app (the offline share dialog's Bluetooth), not through the share sheet. */
    public String sharePackage;

    public ExportRoutesTask(Context context, Map<String, StoredRecord> routes, Consumer<File> callback) {
        this.context = context.getApplicationContext();
        this.routes = routes;
        this.callback = callback;
    }

    public final CallbackObserver start(boolean share) {
        Callable<File> write = () -> {
            File file = GpxUtils.exportSomeRoutes(routes, context, share);
            if (file == null) throw new IOException("no routes written");
            return file;
        };
        return PointsExporter.run(context, write, share, sharePackage, callback, R.string.export_error_no_routes);
    }
}
