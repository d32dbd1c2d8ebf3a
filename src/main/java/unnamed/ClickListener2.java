package unnamed;

import android.content.DialogInterface;

/** Kind 1: the map folder picker's Home button reopens it at the app's folder, same flag and callback. */
public final class ClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MapFolderPickerFragment picker = (MapFolderPickerFragment) target;
        MapFolderPickerFragment home = MapFolderPickerFragment.newInstance(picker.flag);
        home.folderCallback = picker.folderCallback;
        home.show(picker.getParentFragmentManager(), StorageUtils.getAppFolder(picker.l0(), true).getPath());
    }
}
