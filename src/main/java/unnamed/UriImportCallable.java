package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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
        File target = new File(StorageUtils.getMapsDir(context, true), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) throw new java.io.FileNotFoundException(uri.toString());
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return target;
    }
}
