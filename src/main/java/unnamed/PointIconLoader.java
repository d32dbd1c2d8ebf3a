package unnamed;

import android.content.Context;

import com.pellafen.susanin.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The icon picker's icons (res/raw/point_icons.json: group headers and svg icons). When the icons stored
 * in filesDir (<id>.svg) are older than this set, they are written again and PREF_POINTS_VERSION moves up.
 */
public final class PointIconLoader implements Callable<ArrayList<PointIcon>> {
    public static final int VERSION = 1;
    public final int version;
    public final IconPickerFragment fragment;
    public final GsonContext gson;

    public PointIconLoader(int version, IconPickerFragment fragment, GsonContext gson) {
        this.version = version;
        this.fragment = fragment;
        this.gson = gson;
    }

    @Override
    public final ArrayList<PointIcon> call() throws Exception {
        Context context = fragment.l0();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(R.raw.point_icons)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        PointIcon[] icons = gson.fromJson(out.toString("UTF-8"), PointIcon[].class);
        if (version < VERSION) {
            fragment.saveData(icons);
            context.getSharedPreferences(androidx.preference.e.b(context), Context.MODE_PRIVATE).edit().putInt("PREF_POINTS_VERSION", VERSION).apply();
        }
        return fragment.buildIconList(icons);
    }
}
