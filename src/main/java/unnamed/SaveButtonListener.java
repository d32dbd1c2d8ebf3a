package unnamed;

import android.view.View;

/** Save button of the new-point sheet: writes name, style and group to the row. */
public final class SaveButtonListener implements View.OnClickListener {
    public final NewPointDialogFragment fragment;
    public final int pointId;

    public SaveButtonListener(NewPointDialogFragment fragment, int pointId) {
        this.fragment = fragment;
        this.pointId = pointId;
    }

    @Override
    public final void onClick(View view) {
        fragment.savePoint(pointId);
    }
}
