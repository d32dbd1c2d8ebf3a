package unnamed;

import android.view.View;

/** Kind 7: the "unfinished downloads" alert resumes them (storage permission first). */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final OfflineMapFragment fragment;

    public ViewClickDispatcher(int kind, OfflineMapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.runWithStoragePermission(new PermissionAction(fragment, 0), 1002);
    }
}
