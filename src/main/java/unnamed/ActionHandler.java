package unnamed;

import android.view.View;

import com.pellafen.susanin.MainActivity;

/**
 * Follow-up actions by kind. 1: MainActivity starts or saves the track once background location is
 * settled. 4: the load-maps screen opens the offline map after the subscription dialog. 5, 7: a map
 * loader's billing is connected (its products known), the progress view goes. 6: a download starts,
 * its progress dialog shows. 8: the bought map was consumed, its files download.
 */
public final class ActionHandler implements Runnable {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((MainActivity) target).toggleTrekRecording();
                break;
            case 4:
                ((LoadMapsFragment) target).launchMapLoader(16, true);
                break;
            case 6: {
                Downloader downloader = (Downloader) target;
                downloader.dialog.setProgress(0);
                if (!downloader.activity.isFinishing()) downloader.dialog.show();
                break;
            }
            case 8:
                ((MediaFragmentListener) target).owner.downloadMapFiles();
                break;
            default:
                ((BaseMapDownloadActivity) target).progressView.setVisibility(View.GONE);
        }
    }
}
