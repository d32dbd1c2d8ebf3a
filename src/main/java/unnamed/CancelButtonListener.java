package unnamed;

import android.view.View;

/** Cancel button of the new-point sheet: the just-saved row is deleted and the sheet closes. */
public final class CancelButtonListener implements View.OnClickListener {
    public final NewPointDialogFragment fragment;
    public final int pointId;

    public CancelButtonListener(NewPointDialogFragment fragment, int pointId) {
        this.fragment = fragment;
        this.pointId = pointId;
    }

    @Override
    public final void onClick(View view) {
        TrekDatabaseHelper.deleteSavedPoint(pointId, fragment.u());
        fragment.A0();
    }
}
