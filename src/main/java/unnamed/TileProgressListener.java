package unnamed;

import android.view.View;

/** Kind 1: satellite download progress {done, total}: the progress shows while tiles remain. */
public final class TileProgressListener implements Consumer<int[]> {
    public final OfflineMapFragment fragment;
    public final int kind;

    public TileProgressListener(OfflineMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(int[] doneOfTotal) {
        if (fragment.progressView != null) fragment.progressView.setVisibility(doneOfTotal[0] < doneOfTotal[1] ? View.VISIBLE : View.GONE);
    }
}
