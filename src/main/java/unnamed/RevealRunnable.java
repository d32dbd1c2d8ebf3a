/*
 * Runnable whose mode chooses the action on its fragment. Mode 0 shows the progress view, sets new
 * progress and result listeners on the tile store, and starts a tile download from the current
 * zoom to maxZoom. The returned subscription is added to the fragment's disposables. Every other
 * mode only hides the progress view.
 */
package unnamed;

import android.view.View;

public final class RevealRunnable implements Runnable
{
    public final int mode;
    public final OfflineMapFragment owner;

    public RevealRunnable(OfflineMapFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (this.mode) {
            case 0:
                OfflineMapFragment fragment = this.owner;
                int initialState = OfflineMapFragment.INITIAL_STATE;
                fragment.progressView.setVisibility(View.VISIBLE);
                fragment.tileStore.progressListener = new TileProgressListener(fragment, 1);
                fragment.tileStore.resultListener = new TileResultListener(fragment, 1);
                fragment.disposables.add(fragment.tileStore.downloadTiles(
                        fragment.tileCoords,
                        OfflineTileCache.buildTileList(fragment.tileCoords, fragment.currentZoom, fragment.maxZoom),
                        fragment.currentZoom,
                        fragment.maxZoom,
                        0));
                break;
            default:
                OfflineMapFragment fragment1 = this.owner;
                int loadingState = OfflineMapFragment.INITIAL_STATE;
                fragment1.progressView.setVisibility(View.GONE);
                break;
        }
    }
}
