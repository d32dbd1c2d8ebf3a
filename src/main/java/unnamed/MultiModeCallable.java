/*
 * Runs one of two background jobs, chosen by the constructor used. The Location constructor sets
 * mode 0, and call inserts the location through TrekDatabaseHelper.insertLocation with flag false.
 * The other constructor sets mode 1, and call copies the file's URI into the maps directory under
 * the file's own name through StorageUtils.copyToStorage. payload holds the Location or the file
 * to match.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class MultiModeCallable implements Callable {
    public final Context context;
    public final boolean flag;
    public final Object payload;
    /**
     * Set to 0 or 1 by the constructors; call treats any value other than 0 as the copy job.
     */
    public final int mode;

    public MultiModeCallable(Location location, Context context) {
        this.mode = 0;
        this.payload = location;
        this.context = context;
        this.flag = false;
    }

    public MultiModeCallable(HostActivity context, DocumentFile fetcher, boolean flag) {
        this.mode = 1;
        this.context = context;
        this.payload = fetcher;
        this.flag = flag;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                Location location = (Location)this.payload;
                Context context = this.context;
                Object result = TrekDatabaseHelper.insertLocation(location, context, this.flag);
                return result;
            default:
                context = this.context;
                // This cast depends on the DocumentFile passed to the constructor also being a
                // SafDocumentFile.
                SafDocumentFile source = (SafDocumentFile)this.payload;
                boolean flag = this.flag;
                int configValue = StorageUtils.CONFIG_VALUE;
                // The target File is built from getMapsDir(context, true) plus the source's name,
                // and flag is passed through unchanged.
                return StorageUtils.copyToStorage(context, source.getUri(), flag, new File(StorageUtils.getMapsDir(context, true), source.getName()));
        }
    }
}
