/*
 * Serves several callback roles from one small object, casting context and payload to whatever
 * each role needs. importBackup restores an app backup from a zip at a Uri, emitting a label for
 * each entry before unpacking it. accept runs one of four result handlers chosen by kind, and
 * apply checks whether any event row exists for a resolved context id. Only accept reads kind, so
 * the constructor arguments must match the role the instance is handed to.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class TaskAdapter implements DatabaseReader.DatabaseFunction, EmitterSource, Consumer {
    public final int kind;

    public final Object context;

    public final Object payload;


    @Override
    public final void importBackup(ObservableCreate.CreateEmitter emitter) throws IOException {
        // For this role, context must be a DateValidator and payload the backup's Uri.
        DateValidator migrator = (DateValidator) context;
        Uri uri = (Uri) payload;
        InputStream inputStream = migrator.context.getContentResolver().openInputStream(uri);
        // The finally block also closes the stream when an entry throws; after a normal end the
        // second close has no effect on a ZipInputStream.
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
        try {
        while (true) {
            ZipEntry entry = zipInputStream.getNextEntry();
            if (entry == null) {
                zipInputStream.close();
                emitter.onComplete();
                return;
            }
            String name = entry.getName();
            // Checked before anything is written, so an entry with a .. segment aborts the whole
            // import instead of being unpacked.
            if (leavesBaseDir(name)) {
                throw new IOException("Invalid entry name: " + name);
            }
            // A leading slash keeps only the first path segment: /OSM/a/b.png becomes OSM. A name
            // without a leading slash is matched whole, so only exact names such as prefs reach a
            // case below.
            if (name.startsWith("/")) {
                name = name.split("/")[1];
            }

            // Label reported as progress for this entry
            String str;
            // The label is emitted before the entry is restored; names with no label here, prefs
            // included, are emitted unchanged.
            switch (name) {
                case "saveTrek":
                    str = "db";
                    break;
                case "i":
                    str = "icons";
                    break;
                case "em":
                    str = "em";
                    break;
                case "OSM":
                    str = "osm";
                    break;
                case "SAT":
                    str = "sat";
                    break;
                case "PHOTO":
                    str = "photos";
                    break;
                case "SUSANIN_MAPS":
                    str = "other";
                    break;
                case "sat_here.mbtiles":
                    str = "sat_here";
                    break;
                case "SUSANIN_SOUNDS":
                    str = "sounds";
                    break;
                default:
                    str = name;
                    break;
            }
            emitter.onNext(str);

            // Part of the backup restored from this entry
            int section;
            // Names outside these cases get section -1 and are skipped, although their label has
            // already been emitted.
            switch (name) {
                case "saveTrek":
                    section = 0;
                    break;
                case "i":
                    section = 1;
                    break;
                case "em":
                    section = 2;
                    break;
                case "OSM":
                    section = 3;
                    break;
                case "SAT":
                    section = 4;
                    break;
                case "PHOTO":
                    section = 5;
                    break;
                case "prefs":
                    section = 6;
                    break;
                case "SUSANIN_MAPS":
                    section = 7;
                    break;
                case "sat_here.mbtiles":
                    section = 8;
                    break;
                case "SUSANIN_SOUNDS":
                    section = 9;
                    break;
                default:
                    section = -1;
                    break;
            }
            switch (section) {
                case 0: {
                    File databasePath = migrator.context.getDatabasePath("saveTrek");
                    // Written under the fixed name saveTrek, in the directory of the app database
                    // of that name.
                    DateValidator.copyFile(databasePath.getParentFile(), databasePath.getName(), zipInputStream);
                    break;
                }
                case 1:
                    DateValidator.copyEntry(migrator.dataDir(true).getParentFile(), zipInputStream, entry, false);
                    break;
                case 2:
                    DateValidator.copyEntry(migrator.context.getFilesDir(), zipInputStream, entry, false);
                    break;
                case 3:
                // OSM and SAT both unpack into the maps directory.
                case 4:
                    DateValidator.copyEntry(StorageUtils.getMapsDir(migrator.context, true), zipInputStream, entry, false);
                    break;
                case 5:
                    DateValidator.copyEntry(StorageUtils.getPhotosDir(migrator.context, true).getParentFile(), zipInputStream, entry, false);
                    break;
                case 6:
                    try {
                        // The reader is never closed, because closing it would close
                        // zipInputStream and end the loop. Reading stops at the end of this entry
                        // because the zip stream reports end there.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(zipInputStream));
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(migrator.context);
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // Each line has the form type;key;value and is applied with its own
                            // edit. Lines with fewer than three fields are ignored, and anything
                            // after a third semicolon is dropped: String;k;a;b stores a under k.
                            String[] split3 = readLine.split(";");
                            if (split3.length > 2) {
                                String str3 = split3[0];
                                byte c2;
                                // Float maps to 1 and Long to 2, matching the chained choice
                                // below; any other type, String included, is stored as a string.
                                switch (str3) {
                                    case "Integer":
                                        c2 = 0;
                                        break;
                                    case "Long":
                                        c2 = 2;
                                        break;
                                    case "Float":
                                        c2 = 1;
                                        break;
                                    case "Boolean":
                                        c2 = 3;
                                        break;
                                    default:
                                        c2 = -1;
                                        break;
                                }
                                (c2 != 0 ? c2 != 1 ? c2 != 2 ? c2 != 3 ? defaultSharedPreferences.edit().putString(split3[1], split3[2]) : defaultSharedPreferences.edit().putBoolean(split3[1], Boolean.parseBoolean(split3[2])) : defaultSharedPreferences.edit().putLong(split3[1], Long.parseLong(split3[2])) : defaultSharedPreferences.edit().putFloat(split3[1], Float.parseFloat(split3[2])) : defaultSharedPreferences.edit().putInt(split3[1], Integer.parseInt(split3[2]))).apply();
                            }
                        }
                        break;
                    } catch (Exception exception) {
                        // A bad number such as Integer;k;abc is printed and rethrown, ending the
                        // import; preferences applied from earlier lines remain.
                        exception.printStackTrace();
                        throw exception;
                    }
                case 7:
                    DateValidator.copyEntry(StorageUtils.getMapsDir(migrator.context, true), zipInputStream, entry, true);
                    break;
                case 8:
                    // Written under its fixed name in the app files directory.
                    DateValidator.copyFile(migrator.context.getFilesDir(), "sat_here.mbtiles", zipInputStream);
                    break;
                case 9:
                    DateValidator.copyEntry(StorageUtils.getSoundsDir(migrator.context, true).getParentFile(), zipInputStream, entry, false);
                    break;
                default:
                    break;
            }
            // Finishes the current entry so getNextEntry can advance, even after sections that
            // read nothing.
            zipInputStream.closeEntry();
        }
        } finally {
            zipInputStream.close();
        }
    }

    @Override
    public final void accept(Object obj) {
        // kind picks the handler, and each case expects different types for context, payload and
        // obj, so a wrong pairing fails with ClassCastException.
        switch (kind) {
            case 2: {
                SaveCoordinatesDialog saveCoordinatesDialog = (SaveCoordinatesDialog) context;
                AlertDialog alertDialog = (AlertDialog) payload;
                Throwable th = (Throwable) obj;
                // Shows a fixed warning dialog over the context from s(); its positive button
                // carries the payload dialog in a DialogClickListener with code 3.
                new AlertDialog.Builder(saveCoordinatesDialog.s()).setTitle(R.string.storage_is_possible).setMessage(R.string.get_coordinate_no_posible).setPositiveButton(android.R.string.yes, new DialogClickListener(3, alertDialog)).setIcon(R.drawable.ic_achtund).show();
                return;
            }
            case 3: {
                LoadMbtilesMapsActivity loadMbtilesMapsActivity = (LoadMbtilesMapsActivity) context;
                Dialog dialog = (ProgressDialog) payload;
                ArrayList arrayList = (ArrayList) obj;
                dialog.dismiss();
                // -1 is RESULT_OK. With two or more files the second file's path is returned,
                // otherwise the first: [a.mbtiles, b.ozf] gives b.ozf. The list must not be empty.
                loadMbtilesMapsActivity.setResult(-1, new Intent().putExtra("MAP_BOUNDS", loadMbtilesMapsActivity.bounds).putExtra("OZF_FILE_PATH", ((File) (arrayList.size() > 1 ? arrayList.get(1) : arrayList.get(0))).getAbsolutePath()));
                loadMbtilesMapsActivity.finish();
                return;
            }
            case 4: {
                LoadMbtilesMapsActivity copyFilesActivity = (LoadMbtilesMapsActivity) context;
                Dialog dialog2 = (ProgressDialog) payload;
                Throwable th2 = (Throwable) obj;
                dialog2.dismiss();
                DialogUtils.showMessage(copyFilesActivity, R.string.error_copy_file_filed);
                return;
            }
            default: {
                // Every other kind lands here, and obj says whether the OSM showcase should
                // appear.
                ShowcaseHelper showcaseHelper2 = (ShowcaseHelper) context;
                Runnable runnable = (Runnable) payload;
                Boolean bool2 = (Boolean) obj;
                Log.d("xf0", "osmShowcase: " + bool2);
                // When true, logs an osm_showcase event with param 0 if an activity is set, shows
                // the banner and stores false under osm_showcase; when false, runs the payload
                // instead.
                if (bool2.booleanValue()) {
                    MainActivity mainActivity = showcaseHelper2.activity;
                    if (mainActivity != null) {
                        Bundle a = BundleBuilder.of("param", "0");
                        FirebaseAnalytics.getInstance(mainActivity).logEvent("osm_showcase", a);
                    }
                    DialogUtils.showBannerDialog(showcaseHelper2.activity, R.string.dialog_osm_avaliable_title, R.string.dialog_osm_avaliable_message, R.string.dialog_osm_avaliable_btn, R.drawable.img_free_maps_banner, "2", new ShowcaseRunnable2(showcaseHelper2, 5));
                    PreferenceUtil.putBoolean(showcaseHelper2.activity, "osm_showcase", false);
                } else {
                    runnable.run();
                }
                // Reached on both branches, so the helper is marked as not running even when no
                // banner was shown.
                showcaseHelper2.setIsRunning(false);
                return;
            }
        }
    }

    /**
     * Whether an instance can serve a role depends on kind and on the types of context and payload
     * fixed here.
     */
    public TaskAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.payload = obj2;
    }

    /**
     * Splits on both slash and backslash and returns true if any segment is exactly two dots: a..b
     * and .hidden pass, while OSM/../x is rejected.
     */
    private static boolean leavesBaseDir(String entryName) {
        for (String segment : entryName.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        // context must be a DatabaseReader, payload the key passed to findContextId, and obj the
        // database in which that key is looked up.
        DatabaseReader databaseReader = (DatabaseReader) context;
        ly0 ly0Var = (ly0) payload;
        Long findContextId = DatabaseReader.findContextId((SQLiteDatabase) obj, ly0Var);
        // No matching context means no events, so the result is false without a query.
        if (findContextId == null) {
            return Boolean.FALSE;
        }
        // Selecting a constant with LIMIT 1 returns at most one row for the id, which is bound as
        // a string argument; mapCursor with CursorFunction(1) turns the cursor into the Boolean.
        return (Boolean) DatabaseReader.mapCursor(databaseReader.openDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{findContextId.toString()}), new CursorFunction(1));
    }
}
