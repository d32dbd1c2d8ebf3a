package unnamed;

import java.io.File;

/** A file download as a single-value source: runs its DownloadTask when subscribed, gives the file. */
public final class DownloadSource extends CallableSingle<File> implements Subscribable.All<File> {
    public DownloadSource(DownloadTask task) {
        super(() -> (File) task.call());
    }
}
