package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where the app keeps its files since the Android 11 migration: under the app's files dir, in the
 * folders that used to lie on external storage (SUSANIN_MAPS, SUSANIN_SOUNDS, SUSANIN/PHOTO). A
 * create flag makes the folder when it is missing.
 */
public final class StorageUtils {
    public static final int CONFIG_VALUE = 0;

    /** Copies the picked document source into target (its folder made when missing), then deletes the
     * source when removeSource is set (the map import's "remove source files"); gives target. */
    public static File copyToStorage(Context context, Uri source, boolean removeSource, File target) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            if (in == null) throw new FileNotFoundException(source.toString());
            DateValidator.copyFile(target.getParentFile(), target.getName(), in);
        }
        if (removeSource) DocumentsContract.deleteDocument(context.getContentResolver(), source);
        return target;
    }

    /** The root that replaced the external storage root in stored paths: the app's external files folder
     * (the map loaders download into the internal filesDir/SUSANIN_MAPS as their temporary folder). */
    public static File getStorageDir(Context context) {
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }

    public static File getMapsDir(Context context) {
        return getMapsDir(context, false);
    }

    public static File getMapsDir(Context context, boolean create) {
        return dir(new File(getStorageDir(context), "SUSANIN_MAPS"), create);
    }

    /** Voice comments, <point id>.3gp. */
    public static File getSoundsDir(Context context, boolean create) {
        return dir(new File(getStorageDir(context), "SUSANIN_SOUNDS"), create);
    }

    /** Point photos, <point id>.jpg. */
    public static File getPhotosDir(Context context, boolean create) {
        return dir(new File(getStorageDir(context), "SUSANIN/PHOTO"), create);
    }

    /** Maps that are neither OSM, satellite nor HERE tiles: the maps folder, whose OSM and SAT folders the backup leaves out. */
    public static File getOtherDir(Context context, boolean create) {
        return getMapsDir(context, create);
    }

    /** Extra downloaded map sheets ("em" in the files dir, where the restore puts them back). */
    public static File getExtraMapsDir(Context context) {
        return new File(context.getFilesDir(), "em");
    }

    /** Bought maps, one folder per map. */
    public static File getBackupDir(Context context) {
        return new File(getStorageDir(context), "SUSANIN/BACKUP");
    }

    public static File getTempMapDir(Context context, boolean create) {
        return dir(new File(context.getCacheDir(), "temp_maps"), create);
    }

    /** The app's folder on shared storage, where the map folder picker starts. */
    public static File getAppFolder(Context context, boolean create) {
        File external = context.getExternalFilesDir(null);
        return dir(external != null ? external : getStorageDir(context), create);
    }

    /** The app's folder on a removable card, or null without one. */
    public static File getSdCardFolder(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        return dirs.length > 1 ? dirs[1] : null;
    }

    /** Read access from Android 11 on, write access before; granted at install below Android 6. */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) return true;
        String permission = Build.VERSION.SDK_INT >= 30 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static File dir(File dir, boolean create) {
        if (create && !dir.exists()) dir.mkdirs();
        return dir;
    }
}
