/*
 * Shows a folder picker dialog for offline maps. The list holds an up entry, an optional SD card
 * entry, map folder titles and the sorted subfolders of the current folder. K reads the flag
 * argument and, on API 30 and above, registers a document tree picker whose launcher backs the
 * neutral import button. w0 rebuilds the list and dialog each time and records in sdCardIndex and
 * dirsEndIndex where the SD card and map entries sit. currentFolder and rootFolder are static, so
 * every instance shares them, and U saves rootFolder to MY_MAP_FOLDER.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class MapFolderPickerFragment extends BaseFragment {
    public static final String TAG = MapFolderPickerFragment.class.getSimpleName();
    public int flag = 0;
    private static final String KEY_FLAG = "KEY_FLAG";
    public Callback2<File> folderCallback;
    public static File currentFolder;
    public static File rootFolder;
    public String[] items;

    public ImportDialogTask importLauncher;
    public int sdCardIndex = -1;
    public int dirsEndIndex = -1;

    public final ResultRegistry resultRegistry = new ResultRegistry(0);

    public SharedPreferences prefs;

    /**
     * The flag goes into the arguments bundle under KEY_FLAG, and K reads it back from there.
     */
    public static MapFolderPickerFragment newInstance(int flag) {
        MapFolderPickerFragment fragment = new MapFolderPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FLAG, flag);
        fragment.p0(bundle);
        return fragment;
    }


    @Override
    public final void K(Bundle bundle) {
        super.K(bundle);
        if (StorageUtils.getMapsDir(l0()).exists() && !StorageUtils.getAppFolder(l0(), false).exists()) {
            StorageUtils.getAppFolder(l0(), true);
        }
        Bundle bundle2 = this.j;
        if (bundle2 != null) {
            this.flag = bundle2.getInt(KEY_FLAG);
        }
        // Only API 30 and above get a tree picker; below that, importLauncher stays null and w0
        // adds no import button.
        if (Build.VERSION.SDK_INT >= 30) {
            // register the folder tree picker before the fragment is created
            ResultRegistry registry = this.resultRegistry;
            FragmentCallback callback = new FragmentCallback(2, this);
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which grants read access to the
            // picked tree.
            intent.addFlags(1);
            // pending is shared by the result callback and the launcher wrapper.
            AtomicBoolean pending = new AtomicBoolean(false);
            ResultContract contract = new ResultContract();
            FolderResultCallback resultCallback = new FolderResultCallback(this, registry, pending, callback);
            RegistryProvider registryProvider = new RegistryProvider(this);
            // Registration is refused once b_3 is above 1, matching the message that it must
            // happen before creation.
            if (b_3 > 1) {
                throw new IllegalStateException("Fragment " + this
                        + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
            }
            AtomicReference reference = new AtomicReference<>();
            androidx.fragment.app.m listener = new androidx.fragment.app.m(this, registryProvider, reference, contract, resultCallback);
            // When b_3 is zero or more, the listener runs now; otherwise it is queued in X to run
            // later.
            if (b_3 >= 0) {
                listener.a();
            } else {
                X.add(listener);
            }
            DelegatingObserver launcher = new DelegatingObserver(reference);
            this.importLauncher = new ImportDialogTask(this, pending, launcher, intent);
        }
    }

    @Override
    public final void N() {
        this.resultRegistry.clear();
        this.I = true;
    }


    @Override
    public final Dialog w0() {
        String title;
        if (u() != null) {
            prefs = androidx.preference.e.a(u());
            // Without B, the start folder is the saved MY_MAP_FOLDER path, which defaults to the
            // external storage root.
            currentFolder = (B == null) ? new File(prefs.getString("MY_MAP_FOLDER", Environment.getExternalStorageDirectory().getPath())) : new File(B);
            // rootFolder starts equal to currentFolder and is the path that U later saves.
            rootFolder = currentFolder;

            ArrayList<String> folders = new ArrayList<>();
            // ".." is added first whenever a parent exists, so when shown it is always at index 0.
            if (currentFolder.getParentFile() != null) folders.add("..");

            File sdCardFolder = StorageUtils.getSdCardFolder(u()); // SD card folder, may be null
            if (sdCardFolder != null && Environment.getExternalStorageDirectory().equals(currentFolder)) {
                // sdCardIndex is the list position of the SD entry, for example 1 after ".."; -1
                // means there is no entry.
                sdCardIndex = folders.size();
                folders.add(B(R.string.item_title_sd_card) + " " + sdCardFolder.getName());
            } else {
                sdCardIndex = -1;
            }

            // Map titles are listed only when the current folder is the app folder and the maps
            // directory exists. dirsEndIndex is the list size after them, so with ".." and two
            // titles it is 3.
            if (StorageUtils.getAppFolder(u(), false).equals(currentFolder)
                    && StorageUtils.getMapsDir(l0()).exists()) {
                String[] customMapFolders = StorageUtils.getMapsDir(l0()).list();
                if (customMapFolders != null) {
                    for (String mapDirName : customMapFolders) {
                        folders.add(B(OfflineMapsLoader.getTitleRes(mapDirName)));
                    }
                    dirsEndIndex = folders.size();
                }
            } else {
                dirsEndIndex = -1;
            }


            // The folder is created only when no map titles were listed.
            if (!currentFolder.exists() && dirsEndIndex < 0) currentFolder.mkdirs();
            if (currentFolder.exists()) {
                // list can return null. Sorting then throws NullPointerException, which is logged,
                // and the list keeps only the entries added above.
                String[] names = currentFolder.list(new FolderFilter());

                try {
                    Arrays.sort(names, String::compareToIgnoreCase);
                    Collections.addAll(folders, names);
                } catch (NullPointerException e) {
                    Log.e(TAG, "loadFileList: ", e);
                }

                items = folders.toArray(new String[folders.size()]);
            } else {
                items = null;
            }

        }

        // Folders under the maps directory get a translated title from OfflineMapsLoader; other
        // folders show their plain name.
        title = currentFolder.getPath().startsWith(StorageUtils.getMapsDir(l0()).getPath()) ?
                B(OfflineMapsLoader.getTitleRes(currentFolder.getName())) : currentFolder.getName();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(s());
        dialogBuilder.setTitle(title)
                .setItems(items, new ItemClickListener(1, this))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.go_to_home, new ClickListener2(1, this));
        // The import button exists only when K built importLauncher, which happens on API 30 and
        // above.
        if (importLauncher != null) {
            dialogBuilder.setNeutralButton(R.string.btn_import_maps, new DialogClickListener3(2, this));
        }
        return dialogBuilder.show();

    }

    @Override
    public final void U() {
        // prefs is assigned only in w0, so this relies on w0 having run with u() non-null.
        prefs.edit().putString("MY_MAP_FOLDER", rootFolder.getPath()).apply();
        this.I = true;
    }

    @Override
    public final void Y() {
        super.Y();
        Dialog dialog = this.k0;
        if (dialog != null) {
            // Setting the button's own click listener replaces the dialog's handler, so tapping
            // import does not dismiss the dialog automatically.
            View button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL);
            if (button != null) {
                button.setOnClickListener(
                        new ActionClickListener(2, MapFolderPickerFragment.this));
            }
        }
    }


}
