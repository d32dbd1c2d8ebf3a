package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import java.io.File;

/** Kind 0: a GPX chooser item: ".." or a folder opens it, a .gpx file is imported. */
public final class ListItemListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ListItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileChooserDialog chooser = (FileChooserDialog) target;
        String name = chooser.fileNames[which];
        File file = "..".equals(name) ? FileChooserDialog.currentDirectory.getParentFile() : new File(FileChooserDialog.currentDirectory, name);
        if (file == null) return;
        chooser.dismiss();
        if (file.isDirectory()) {
            FileChooserDialog.savedDirectory = file;
            new FileChooserDialog().z0(chooser.w(), file.getPath());
        } else {
            chooser.fileName = file.getPath();
            GpxUtils.importGpxAsync(chooser.l0(), Uri.fromFile(file));
        }
    }
}
