/*
 * Handles a dialog button click by branching on the type code fixed at construction, with target
 * cast to the class that branch needs. Type 0 passes TRUE to a consumer. Type 1 opens a fresh
 * folder picker that inherits the current picker's flag and folder callback. Any other value
 * builds a share intent from a share dialog's data. A target whose class does not match the type
 * makes the cast throw ClassCastException when the button is clicked.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Map;

public final class ActionClickListener2 implements DialogInterface.OnClickListener {
    /**
     * The value i selects the branch in onClick, and obj is stored as target to be cast
     * accordingly.
     */
    public ActionClickListener2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object f = target;
        switch (type) {
            case 0:
                ((Consumer) f).accept(Boolean.TRUE); // the photo source (PhotoSourceListener): camera
                return;
            case 1: {
                MapFolderPickerFragment mapFolderPickerFragment = (MapFolderPickerFragment) f;
                // The replacement picker is built with the same flag and then receives the same
                // folder callback, so a folder chosen in it reaches the original picker's
                // receiver.
                MapFolderPickerFragment newInstance = MapFolderPickerFragment.newInstance(mapFolderPickerFragment.flag);
                // The storage directory path is used as the fragment tag.
                newInstance.show(mapFolderPickerFragment.getParentFragmentManager(), StorageUtils.getStorageDir(mapFolderPickerFragment.getContext()).getPath());
                newInstance.folderCallback = mapFolderPickerFragment.folderCallback;
                return;
            }
            default: {
                ShareDialogFragment shareDialogFragment = (ShareDialogFragment) f;
                int shareType = shareDialogFragment.type;
                CacheHolder cacheHolder;
                // Share type 1 shares one item by id, and type 2 shares the point list. Every
                // other type shares the selected items map, or all records when nothing is
                // selected; for example, items == null falls back to recordsById.
                if (shareType == 1) {
                    Context context = shareDialogFragment.getContext();
                    int itemId = shareDialogFragment.itemId;
                    cacheHolder = new CacheHolder(itemId, context);
                } else if (shareType == 2) {
                    Context context = shareDialogFragment.getContext();
                    cacheHolder = new CacheHolder(context, shareDialogFragment.points, "com.android.bluetooth");
                } else {
                    Context context = shareDialogFragment.getContext();
                    Map selected = shareDialogFragment.items;
                    Map map = selected == null ? shareDialogFragment.recordsById : selected;
                    cacheHolder = new CacheHolder(context, map, "com.android.bluetooth");
                }
                Callback2 shareIntent = cacheHolder.createShareIntent(true);
                DisposableBag saveTask = shareDialogFragment.callback;
                // The intent task goes into the dialog's bag only when the bag exists; otherwise
                // it is created but not tracked there.
                if (saveTask != null) {
                    saveTask.add(shareIntent);
                }
                return;
            }
        }
    }

    public final int type;
    public final Object target;
}
