package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.pellafen.susanin.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The backup's data: the size of each part (db, prefs, maps, photos, sounds, icons), the prefs as
 * "type;key;value" lines, and the zip and unzip of folders that the backup and the restore use.
 */
public final class DateValidator {
    public final Context context;
    public final LinkedHashMap sizes = new LinkedHashMap<String, Long>();

    public DateValidator(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The point icons (<type>.svg), in the "i" folder. */
    public File getIconsDir(boolean create) {
        File dir = new File(context.getFilesDir(), "i");
        if (create && !dir.exists()) dir.mkdirs();
        return dir;
    }

    public File dataDir(boolean create) {
        return getIconsDir(create);
    }

    public String getTitle(String name) {
        switch (name) {
            case "db": return context.getString(R.string.backup_item_title_db);
            case "prefs": return context.getString(R.string.backup_item_title_prefs);
            case "photos": return context.getString(R.string.backup_item_title_photos);
            case "sounds": return context.getString(R.string.backup_item_title_sounds);
            case "icons": return context.getString(R.string.backup_item_title_icons);
            default: return context.getString(R.string.backup_item_title_maps) + " (" + name + ")";
        }
    }

    /** One "type;key;value" line per preference, as the restore reads them back. */
    public String exportPrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Object v = e.getValue();
            if (v == null || v instanceof java.util.Set) continue;
            String type = v instanceof Integer ? "Integer" : v instanceof Long ? "Long" : v instanceof Float ? "Float" : v instanceof Boolean ? "Boolean" : "String";
            sb.append(type).append(';').append(e.getKey()).append(';').append(v).append('\n');
        }
        return sb.toString();
    }

    public static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += sizeOf(f);
        return size;
    }

    /** Adds every file below dir, named by its path after the first prefixLength chars ("/OSM/12/x.png"); folders named in skip are left out. */
    public static void zipDirectory(ZipOutputStream zos, File dir, int prefixLength, List skip) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        byte[] buffer = new byte[2048];
        for (File f : files) {
            if (f.isDirectory()) {
                if (skip == null || !skip.contains(f.getName())) zipDirectory(zos, f, prefixLength, null);
                continue;
            }
            ZipEntry entry = new ZipEntry(f.getPath().substring(prefixLength));
            entry.setTime(f.lastModified());
            zos.putNextEntry(entry);
            try (InputStream in = new BufferedInputStream(new FileInputStream(f), 2048)) {
                int n;
                while ((n = in.read(buffer)) != -1) zos.write(buffer, 0, n);
            }
            zos.closeEntry();
        }
    }

    /** Writes the rest of the current entry to dir/name. */
    public static void copyFile(File dir, String name, InputStream in) throws IOException {
        if (!dir.exists()) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            byte[] buffer = new byte[2048];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    /** Writes the entry below base under its own path; dropTop leaves out its first folder (the folder base itself is). */
    public static void copyEntry(File base, ZipInputStream zis, ZipEntry entry, boolean dropTop) throws IOException {
        String name = entry.getName();
        while (name.startsWith("/")) name = name.substring(1);
        if (dropTop) {
            int slash = name.indexOf('/');
            name = slash < 0 ? "" : name.substring(slash + 1);
        }
        if (name.isEmpty()) return;
        File target = new File(base, name);
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) throw new IOException("Invalid entry name: " + entry.getName());
        if (entry.isDirectory()) {
            target.mkdirs();
            return;
        }
        copyFile(target.getParentFile(), target.getName(), zis);
    }
}
