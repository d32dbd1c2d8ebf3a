package unnamed;

/** Kind 3: a file's download ended (or failed): its progress dialog goes. */
public final class DownloadUiAction implements Runnable {
    public final int kind;
    public final Object target;

    public DownloadUiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Downloader host = (Downloader) target;
        if (host.dialog.isShowing() && !host.activity.isFinishing()) host.dialog.dismiss();
    }
}
