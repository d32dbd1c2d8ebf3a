package unnamed;

import com.pellafen.susanin.R;

/** Kind 2: maps imported into the picker's maps folder: reports the count and reopens the picker there. */
public final class FragmentCallback implements Consumer2<Integer> {
    public final int kind;
    public final Object target;

    public FragmentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Integer count) {
        MapFolderPickerFragment picker = (MapFolderPickerFragment) target;
        if (picker.u() == null) return;
        Toasts.show(picker.u(), picker.B(R.string.maps_imported) + " " + count);
        if (picker.F()) {
            MapFolderPickerFragment again = MapFolderPickerFragment.newInstance(picker.flag);
            again.folderCallback = picker.folderCallback;
            picker.dismiss();
            again.show(picker.getParentFragmentManager(), StorageUtils.getMapsDir(picker.l0(), true).getPath());
        }
    }
}
