package unnamed;

import android.view.View;

/** Top save button of the new-point sheet. */
public final class ViewClickListener implements View.OnClickListener {
    public final NewPointDialogFragment fragment;
    public final int pointId;

    public ViewClickListener(NewPointDialogFragment fragment, int pointId) {
        this.fragment = fragment;
        this.pointId = pointId;
    }

    @Override
    public final void onClick(View view) {
        fragment.savePoint(pointId);
    }
}
