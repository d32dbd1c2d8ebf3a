package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.pellafen.susanin.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Android 11+: moves the maps, sounds and photos from the shared storage into the app's folders. */
public final class StorageMigrator {
    public final Context context;

    public StorageMigrator(Context context) {
        this.context = context;
    }

    /** A folder that still holds files. */
    public static boolean needsMigration(File dir) {
        String[] names = dir.list();
        return names != null && names.length > 0;
    }

    /** Moves every file of from (folders too) into to, then removes from. */
    public static void moveFiles(File from, File to) {
        File[] files = from.listFiles();
        if (files == null) return;
        to.mkdirs();
        for (File file : files) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                moveFiles(file, target);
            } else if (!file.renameTo(target)) {
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (IOException e) {
                    target.delete();
                    throw new UncheckedIOException(e);
                }
                file.delete();
            }
        }
        from.delete();
    }

    /** Runs the move off the main thread; onDone hears true when it starts and false when it ends. */
    public void migrate(Consumer2 onDone, File maps, File sounds, File photos, SharedPreferences prefs) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.dialog_title_ask_for_migration));
        dialog.setCancelable(false);
        dialog.show();
        onDone.accept(Boolean.TRUE);
        new ActionCompletable(new StorageMigrationTask(this, maps, sounds, photos, prefs))
                .subscribeOn(ServiceRegistry.registry).deliverOn(MainScheduler.getMainScheduler())
                .subscribe(new ActionObserver(() -> {
                    dialog.dismiss();
                    new TaskAction(5, this, onDone).run();
                }, error -> {
                    onDone.accept(Boolean.FALSE);
                    new TaskAction(6, dialog, context).accept(error);
                }));
    }
}
