package unnamed;

/** Kind 3: storage granted after the purchase: the bought area downloads. */
public final class StorageAction implements Runnable {
    public final int kind;
    public final OfflineMapFragment fragment;

    public StorageAction(int kind, OfflineMapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new RevealRunnable(fragment, 0).run();
    }
}
