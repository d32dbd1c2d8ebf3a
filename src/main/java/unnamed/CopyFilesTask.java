package unnamed;

import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;

/** Kind 0: a bought map of a folder-kept series is copied to the backup folder, <map>/<file>; gives the copy. */
public final class CopyFilesTask implements Callable<File> {
    public final int kind;
    public final LoadMbtilesMapsActivity activity;
    public final List<File> files;

    public CopyFilesTask(int kind, LoadMbtilesMapsActivity activity, List<File> files) {
        this.kind = kind;
        this.activity = activity;
        this.files = files;
    }

    @Override
    public File call() throws IOException {
        File dir = new File(StorageUtils.getBackupDir(activity), activity.mapName);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File last = null;
        for (File f : files) {
            last = new File(dir, f.getName());
            try (InputStream in = new FileInputStream(f); OutputStream out = new FileOutputStream(last)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            f.delete();
        }
        return last;
    }
}
