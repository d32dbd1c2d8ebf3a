package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/** Kind 1: copies a picked image into the photos folder as <time>.jpg and adds it to the card's point; the result is the new file. */
public final class ImageCopyTask implements Callable<File> {
    public final int kind;
    public final DescriptionPointFragment fragment;
    public final Uri uri;
    public final Context context;

    public ImageCopyTask(int kind, DescriptionPointFragment fragment, Uri uri) {
        this.kind = kind;
        this.fragment = fragment;
        this.uri = uri;
        this.context = fragment.requireContext().getApplicationContext();
    }

    @Override
    public final File call() throws Exception {
        File dir = StorageUtils.getPhotosDir(context, true);
        if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("no photos folder");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        TrekDatabaseHelper.addPhotoToPoint(context, fragment.pointId, file.getName());
        return file;
    }
}
