package unnamed;

import android.content.DialogInterface;

/** Kind 2: the layer list's Add button opens the folder picker for a new layer. */
public final class AddClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public AddClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LayerListDialog layers = (LayerListDialog) target;
        MapFolderPickerFragment picker = MapFolderPickerFragment.newInstance(1);
        picker.folderCallback = new DispatchConsumer(1, layers.listener);
        picker.show(layers.getParentFragmentManager(), null);
    }
}
