package unnamed;

import com.pellafen.susanin.R;

/** The Drive-only points were removed from Drive: null is success (their count is shown), anything else an error. */
public final class RemovalResultHandler implements Callback2 {
    public final int kind;
    public final DriveSyncDialogFragment fragment;
    public final ItemLists items;

    public RemovalResultHandler(DriveSyncDialogFragment fragment, ItemLists items, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void accept(Object result) {
        fragment.postOptionChange(R.string.progress_removing_points_from_cloud, false);
        if (result == null) {
            ClientInfoFormatter.showFormatted(fragment, R.string.removed_points_cloud_format, new Object[]{items.secondaryItems.size()}, fragment.u(), false, false);
        } else {
            DialogUtils.showMessage(fragment.u(), result instanceof Throwable ? String.valueOf(((Throwable) result).getMessage()) : fragment.B(R.string.error));
        }
    }
}
