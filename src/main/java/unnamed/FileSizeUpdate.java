package unnamed;

/** The download's size is known: the dialog counts in KiB. */
public final class FileSizeUpdate implements Runnable {
    public final Downloader host;
    public final long size;

    public FileSizeUpdate(Downloader host, long size) {
        this.host = host;
        this.size = size;
    }

    @Override
    public void run() {
        host.dialog.setProgressNumberFormat(size > 0 ? "%1d/%2d KiB" : null);
        host.dialog.setMax(size > 0 ? (int) Math.max(1, size / 1024) : 100);
    }
}
