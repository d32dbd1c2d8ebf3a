package unnamed;

import android.view.View;

/**
 * Deletes the saved point and dismisses the dialog
 */
public final class OwnerClickListener implements View.OnClickListener {

    public final NewPointDialogFragment owner;
    public final int position;

    /**
     * The position is passed unchanged to deleteSavedPoint as the row to remove.
     */
    public OwnerClickListener(NewPointDialogFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        NewPointDialogFragment owner = this.owner;
        int position = this.position;

        TrekDatabaseHelper.deleteSavedPoint(
                position,
                owner.getContext()
        );

        // The dialog is dismissed only after the delete returns, and not if it throws.
        owner.dismissDialog();
    }
}
