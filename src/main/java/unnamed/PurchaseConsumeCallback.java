package unnamed;

import android.view.View;

/** Kind 4: the bought map's consume answer: consumed, the files are copied into the maps folder; else retry. */
public final class PurchaseConsumeCallback implements Consumer<Boolean> {
    public final int kind;
    public final MediaFragmentListener listener;

    public PurchaseConsumeCallback(int kind, MediaFragmentListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void accept(Boolean consumed) {
        BaseMapDownloadActivity a = listener.owner;
        if (Boolean.TRUE.equals(consumed)) {
            a.runOnUiThread(() -> {
                a.progressView.setVisibility(View.GONE);
                a.copyFiles(a.pendingFiles);
            });
        } else {
            a.runOnUiThread(new ActionRunnable2(3, listener));
        }
    }
}
