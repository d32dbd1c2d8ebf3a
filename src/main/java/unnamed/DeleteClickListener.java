package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.pellafen.susanin.R;

/** Kind 9: the card's delete button: after a yes the point is deleted and the card closes (DispatchingConsumer3 6). */
public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final DescriptionPointFragment fragment;

    public DeleteClickListener(int kind, DescriptionPointFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.attention).setMessage(R.string.delete_item)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    TrekDatabaseHelper.deleteSavedPoint(fragment.pointId, fragment.requireContext());
                    new DispatchingConsumer3(6, fragment).accept(Boolean.TRUE); // closes the card, tells the list
                }).show();
    }
}
