package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.preference.e;

import java.io.File;
import java.util.List;

/**
 * Kind 0: a loader's OK buys the downloaded sheet (files). Kind 1: a catalogue row starts its map's
 * loader (target the row adapter, arg the map), or a map folder picker item is chosen (target the picker).
 */
public final class ItemClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ItemClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.holder = null;
    }

    public ItemClickListener(int kind, Object target) {
        this(kind, target, null);
    }

    /** A list row tapped (the adapter handles it: TrekListFragment3's route rows). */
    public interface RowHandler {
        void onRowClick(Object holder, Object record, int kind, View v);
    }

    public final Object holder;

    public ItemClickListener(RowHandler adapter, Object holder, Object record, int kind) {
        this.kind = -kind - 1;
        this.target = adapter;
        this.arg = record;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (kind < 0) {
            ((RowHandler) target).onRowClick(holder, arg, -kind - 1, v);
        } else if (kind == 0) {
            ((BaseMapDownloadActivity) target).purchaseSku((List<File>) arg);
        } else {
            MapDescription map = (MapDescription) arg;
            ((LoadMapsFragment.MapItemAdapter) target).selectionFilter.accept(map.id, false);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MapFolderPickerFragment picker = (MapFolderPickerFragment) target;
        File current = MapFolderPickerFragment.currentFolder;
        String item = picker.items[which];
        File chosen;
        if (which == 0 && "..".equals(item)) {
            chosen = current.getParentFile();
        } else if (which == picker.sdCardIndex) {
            chosen = StorageUtils.getSdCardFolder(picker.l0());
        } else if (which < picker.dirsEndIndex) {
            String[] mapDirs = StorageUtils.getMapsDir(picker.l0()).list();
            chosen = new File(StorageUtils.getMapsDir(picker.l0()), mapDirs[which - (picker.dirsEndIndex - mapDirs.length)]);
        } else {
            chosen = new File(current, item);
            if (!chosen.isDirectory() || isTileFolder(chosen)) {
                picker.dismiss();
                if (picker.flag == 0) {
                    e.a(picker.l0()).edit().putString("MY_MAP_NAME", chosen.getPath()).apply();
                } else if (picker.folderCallback != null) {
                    picker.folderCallback.accept(chosen);
                }
                return;
            }
        }
        if (chosen == null) return;
        MapFolderPickerFragment next = MapFolderPickerFragment.newInstance(picker.flag);
        next.folderCallback = picker.folderCallback;
        picker.dismiss();
        next.show(picker.getParentFragmentManager(), chosen.getPath());
    }

    /** A tile folder as OfflineTileSource reads it: its sub-folders are zoom levels z1, z2, ... */
    static boolean isTileFolder(File dir) {
        String[] names = dir.list();
        if (names == null || names.length == 0) return false;
        for (String n : names) if (!n.matches("z\\d+") || !new File(dir, n).isDirectory()) return false;
        return true;
    }
}
