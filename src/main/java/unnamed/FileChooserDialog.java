/*
 * Shows a dialog listing a directory's entries accepted by GpxFileFilter, sorted, with a leading
 * ".." entry when a parent exists. The directory is the path in B when that is non-null, otherwise
 * the KEY_PATH preference, which defaults to external storage. The directory is kept in the static
 * fields so every instance shares it, and U writes savedDirectory back to KEY_PATH.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class FileChooserDialog extends BaseFragment {

    public static File savedDirectory;

    public static File rootDirectory;

    public static File currentDirectory = Environment.getExternalStorageDirectory();

    public String fileName;

    public String[] fileNames;

    public SharedPreferences preferences;

    @Override
    public final Dialog w0() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(u());
        File file = this.B == null ? new File(this.preferences.getString("KEY_PATH", Environment.getExternalStorageDirectory().getPath())) : new File(this.B);
        currentDirectory = file;
        savedDirectory = file;
        ArrayList arrayList = new ArrayList();
        // savedDirectory equals currentDirectory at this point, so a root directory gets no ".."
        // entry.
        if (savedDirectory.getParentFile() != null) {
            arrayList.add("..");
        }
        // If the directory is still missing after mkdirs, fileNames stays null and the dialog is
        // built with no listed items.
        if (!currentDirectory.exists()) {
            currentDirectory.mkdirs();
        }
        String[] strArr = null;
        if (currentDirectory.exists()) {
            String[] list = currentDirectory.list(new GpxFileFilter());
            if (list != null) {
                Arrays.sort(list, new SwitchComparator(0));
                Collections.addAll(arrayList, list);
            }
            strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        }
        this.fileNames = strArr;
        AlertDialog.Builder builder = new AlertDialog.Builder(s());
        builder.setTitle(currentDirectory.getName()).setItems(this.fileNames, new ListItemListener(0, this)).setNegativeButton(17039360, null).setPositiveButton(R.string.go_to_home, new DialogButtonListener(2, this));
        Dialog create = builder.create();
        create.show();
        return create;
    }

    @Override
    public final void U() {
        // A later dialog opened without B starts from the directory saved here.
        this.preferences.edit().putString("KEY_PATH", savedDirectory.getPath()).apply();
        this.I = true;
    }
}
