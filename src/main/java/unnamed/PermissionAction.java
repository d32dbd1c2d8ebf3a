package unnamed;

/** Kind 0: resumes the first unfinished satellite download (key "x_y_zoom_variant"; stored tiles are not fetched again). */
public final class PermissionAction implements Runnable {
    public final OfflineMapFragment fragment;
    public final int kind;

    public PermissionAction(OfflineMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object key : fragment.tileStore.pendingValues.keySet()) {
            String[] p = ((String) key).split("_");
            fragment.tileCoords = new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])};
            fragment.currentZoom = Integer.parseInt(p[2]);
            new RevealRunnable(fragment, 0).run();
            return;
        }
    }
}
