package unnamed;

/** Download progress in percent, shown against the dialog's maximum. */
public final class ProgressUpdate implements Runnable {
    public final Downloader host;
    public final int percent;

    public ProgressUpdate(Downloader host, int percent) {
        this.host = host;
        this.percent = percent;
    }

    @Override
    public void run() {
        host.dialog.setProgress((int) ((long) host.dialog.getMax() * percent / 100));
    }
}
