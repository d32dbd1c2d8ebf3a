package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.Callable;

/** Copies an opened document (a .mbtiles map) into the app's maps folder; the copy is the result. */
public final class UriImportCallable implements Callable<File> {
    public final Context context;
    public final Uri uri;
    public final int kind;

    public UriImportCallable(Context context, Uri uri, int kind) {
        this.context = context;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public File call() throws Exception {
        String name = new SafDocumentFile(context, uri).getName();
        if (name == null) name = uri.getLastPathSegment();
        return StorageUtils.copyToStorage(context, uri, false, new File(StorageUtils.getMapsDir(context, true), new File(name).getName()));
    }
}
