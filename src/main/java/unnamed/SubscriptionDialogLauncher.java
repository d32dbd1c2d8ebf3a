package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pellafen.susanin.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Offline OSM squares: tap a square of the TileMath grid (ActionCallback checks the quota: bought
 * credits first, then 3 free per 24 h), OK downloads it into the OSM tile folder (a zip of z/x/y.png
 * from the code's placeholder tiles host), MultiTaskHandler kind 8 records it and uses up the quota.
 * Over the quota, Buy gets one more square (product SKU) through the billing stand-in.
 */
public final class SubscriptionDialogLauncher extends PurchaseFragment {
    public static final String TAG = SubscriptionDialogLauncher.class.getSimpleName();
    public static final int MODE = 0, REQUEST_CODE = 3112;
    public static final String SKU = "map.small";
    public final ArrayList<String> loadedSquares = new ArrayList<>();
    public final ArrayList<String> downloadedTiles = loadedSquares;
    public SharedPreferences prefs;
    public DownloadQuota quota;
    public LoadLimits limits;
    public MapCatalog catalog;
    public OfflineMapInfo selectedMap, currentSquare;
    public LayerFactory map;
    public ContourLine selectionLine;
    public int loadCount;

    public static void showDialog(androidx.fragment.app.p manager, Runnable then) {
        if (manager == null) return;
        SubscriptionDialogLauncher fragment = new SubscriptionDialogLauncher();
        androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);
        ft.e(R.id.top_container, fragment, TAG, 1);
        ft.d();
        ft.h();
        fragment.pendingAction = then;
    }

    public static void show(androidx.fragment.app.p manager, Runnable then) {
        showDialog(manager, then);
    }

    @Override
    public void injectComponent(LayerFactory layerFactory) {
        map = layerFactory;
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(l0());
        quota = new DownloadQuota(prefs);
        limits = new LoadLimits(prefs);
        String stored = prefs.getString("PREF_LOADED_SQUARES", "");
        loadedSquares.clear();
        if (!stored.isEmpty()) loadedSquares.addAll(Arrays.asList(stored.split(",")));
        catalog = MapCatalog.fromInfo(OfflineMapsInfo.cached);
        toolbar.setTitle(R.string.offline_osm_title);
        setState(1);
        layerFactory.setListener(new ActionCallback(MODE, this, catalog));
        subscribe();
        connectBilling(() -> { });
    }

    /** Before a new pick: the old outline goes and the quota is read again. */
    public void v0() {
        if (selectionLine != null) selectionLine.remove();
        selectionLine = null;
        if (prefs != null) {
            quota = new DownloadQuota(prefs);
            limits = new LoadLimits(prefs);
        }
    }

    public void setState(int state) {
        boolean picked = state == 2;
        okButton.setVisibility(picked ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(picked ? View.VISIBLE : View.GONE);
        descriptionView.setText(picked ? R.string.load_dnipro1_text_info_2 : R.string.offline_osm_description);
        okButton.setOnClickListener(v -> runWithStoragePermission(this::onStorageReady, 1000));
        cancelButton.setOnClickListener(v -> {
            v0();
            setState(1);
        });
    }

    public void setStatus(int state) {
        setState(state);
    }

    public void hideProgress() {
        blockerView.setVisibility(View.GONE);
    }

    public void saveLoadedSquares() {
        prefs.edit().putString("PREF_LOADED_SQUARES", TextUtils.join(",", loadedSquares)).apply();
    }

    /** Downloads the picked square into the OSM tile folder; MultiTaskHandler kind 8 then records it. */
    @Override
    public void onStorageReady() {
        if (selectedMap == null) return;
        currentSquare = selectedMap;
        blockerView.setVisibility(View.VISIBLE);
        String url = "https://tiles.example/osm/" + currentSquare.tileKey + ".zip";
        File dir = TileMath.getOsmDir();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpRequest request = new HttpRequest.Builder().url(url).get().build();
                Response response = HttpCall.newCall(new HttpClient(), request, false).execute();
                try (InputStream in = response.body.source().inputStream(); ZipInputStream zip = new ZipInputStream(in)) {
                    if (response.code >= 400) throw new java.io.IOException("HTTP " + response.code);
                    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        DateValidator.copyEntry(dir, zip, e, false);
                    }
                }
                main.post(() -> new MultiTaskHandler(8, this).accept(Boolean.TRUE));
            } catch (Exception e) {
                Log.e(TAG, "square download", e);
                main.post(() -> {
                    hideProgress();
                    if (u() != null) Toast.makeText(u(), R.string.download_error, Toast.LENGTH_LONG).show();
                });
            }
        }).start();
    }

    @Override
    public void onStoragePermitted() {
        subscribe();
    }

    @Override
    public String[] getSkus2() {
        return new String[]{SKU};
    }

    /** A bought square: one more credit (used before the free ones). */
    @Override
    public void onSkuPurchased(String sku) {
        limits = new LoadLimits(prefs);
        limits.boughtCount++;
        prefs.edit().putInt("PREF_BOUGHT_COUNT", limits.boughtCount).apply();
        quota = new DownloadQuota(prefs);
    }

    @Override
    public LayerView createRequestParams() {
        return new OfflineOsmTileProvider(y().getDisplayMetrics().density);
    }

    @Override
    public String getTargetSku() {
        return SKU;
    }
}
