/*
 * Finds which offline map packages cover the area around the app's last known location and
 * delivers a map from package key to count. loadNearbyMaps picks one of two pipelines. Online, it
 * fetches map info through RemoteJsonCallable, runs MapsResultHandler, runs countNearbyMaps on the
 * registry scheduler and delivers to ResultConsumer on the main scheduler. Offline, it runs
 * CallableOrWrapper and delivers through LocalResultConsumer. countNearbyMaps reads each asset in
 * MAP_FILES as blocks of corner points, then adds fixed-bounds regions, a satellite tile estimate
 * and nearby OSM tiles.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.App;
import com.pellafen.susanin.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OfflineMapsLoader {

    /**
     * The assets are read in this order. Files starting with piter_t_, baikal_ or volga_ are
     * counted under that shared prefix, and every other file under its full name; getTitleRes
     * turns these keys into titles.
     */
    public static final String[] MAP_FILES = {"piter_t_large.txt", "piter_t_medium.txt", "piter_t_small.txt", "baikal_large.txt", "baikal_medium.txt", "baikal_small.txt", "volga_medium.txt", "volga_small.txt", "kazahstan.txt", "rkka-1km.txt", "kolskiy-gs-1km.txt", "shubert_maps_bounds.txt", "mende.txt", "dnipro1_bounds.txt", "kamchatka.txt", "d_vostok.txt", "ob_novosib.txt", "dp_2.txt"};

    /**
     * Each bounds array holds four corners as lat, lon pairs (eight values); isNearBounds rejects
     * arrays shorter than eight. This one spans latitudes 43.86 to 60.62 and longitudes 17.83 to
     * 42.00.
     */
    public static final double[] RKKA_SOUTH_BOUNDS = {60.620781d, 17.831288d, 60.620781d, 42.001923d, 43.858394d, 42.001923d, 43.858394d, 17.831288d};

    public static final double[] RKKA_NORTH_BOUNDS = {71.99998d, 17.831491d, 71.99998d, 42.001399d, 59.241971d, 42.001399d, 59.241971d, 17.831491d};

    public static final double[] DNEPR_KIEV_BOUNDS = {51.30036d, 30.106126d, 51.30036d, 30.689754d, 50.475137d, 30.689754d, 50.475137d, 30.106126d};

    public static final double[] IVANKOVO_BOUNDS = {56.962914d, 35.957509d, 56.962914d, 37.279443d, 56.38653d, 37.279443d, 56.38653d, 35.957509d};

    /**
     * radiusKm is the search radius in kilometres. With no last location the method returns
     * without scheduling anything or calling consumer2.
     */
    public static void loadNearbyMaps(int radiusKm, Context context, Consumer2 consumer2, CompositeDisposable compositeDisposable) {
        if (App.instance.lastLocation != null) {
            BaseObservable observable;
            Consumer successConsumer;
            Consumer errorConsumer;
            // The online branch runs MapsResultHandler on the fetched info before the counting
            // step, and both steps run on ServiceRegistry.registry.
            if (GeoUtils.isNetworkAvailable(context)) {
                int marker = TileMath.initMarker;
                Observable2 observable2 = new Observable2(new RemoteJsonCallable());
                Scheduler scheduler = ServiceRegistry.registry;
                ScheduledObservable scheduled = observable2.observeOn(scheduler);
                HandledObservable handled = new HandledObservable(scheduled, new MapsResultHandler(radiusKm, context, consumer2, compositeDisposable));
                MapFunction mapFunction = (MapFunction<OfflineMapsInfo, LinkedHashMap>) mapsInfo -> countNearbyMaps(context, radiusKm, mapsInfo);
                ScheduledObservable mapped = new MappedObservable(handled, mapFunction).observeOn(scheduler);
                Scheduler2 mainScheduler = MainScheduler.get();
                observable = new ObservableObserveOn(mapped, mainScheduler);
                successConsumer = new ResultConsumer(consumer2, 1);
                errorConsumer = new ErrorConsumer();
            } else {
                // The offline branch runs CallableOrWrapper with the same context and radius
                // instead, and uses its own success and error consumers.
                CallableOrWrapper callable = new CallableOrWrapper(context, radiusKm, 0);
                ScheduledObservable scheduled = new Observable2(callable).observeOn(ServiceRegistry.registry);
                Scheduler2 mainScheduler = MainScheduler.get();
                observable = new ObservableObserveOn(scheduled, mainScheduler);
                successConsumer = new LocalResultConsumer(consumer2, 3);
                errorConsumer = new FallbackErrorConsumer(1);
            }
            // One observer carries both consumers; adding it to compositeDisposable lets the
            // caller dispose it along with the rest.
            ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(successConsumer, errorConsumer);
            observable.subscribe(consumerSingleObserver);
            compositeDisposable.add(consumerSingleObserver);
        }
    }

    // Counts, per offline map, the areas that lie within radiusKm of the current location or contain it.
    public static LinkedHashMap countNearbyMaps(Context context, int radiusKm, OfflineMapsInfo mapsInfo) throws IOException {
        // Requires App.instance.lastLocation to be non-null. loadNearbyMaps checks this before
        // scheduling the work.
        double latitude = App.instance.lastLocation.getLatitude();
        double longitude = App.instance.lastLocation.getLongitude();
        // The array is reused for every distanceBetween call, and only index 0, the distance in
        // metres, is read.
        float[] fArr = new float[2];
        // LinkedHashMap keeps keys in first-insertion order: file keys in MAP_FILES order, then
        // rkka-5km, dnepr-kievskoe, ivankovskoe-vdhr, sat-offline-here and osm-offline, each only
        // when added.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (String str : MAP_FILES) {
            InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(str));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            ArrayList arrayList = new ArrayList();
            // Choosing the key: "baikal_medium.txt" gives "baikal_", "piter_t_small.txt" gives
            // "piter_t_", and "kazahstan.txt" stays "kazahstan.txt".
            String str2 = "piter_t_";
            if (str.startsWith("baikal_")) {
                str2 = "baikal_";
            } else if (!str.startsWith("piter_t_")) {
                if (str.startsWith("volga_")) {
                    str2 = "volga_";
                } else {
                    str2 = str;
                }
            }
            // lineIndex counts lines within the current block, and found is 1 once that block has
            // been counted, so each block adds at most 1 to its key.
            int lineIndex = 0;
            int found = 0;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (lineIndex > 0 && lineIndex < 5 && found == 0) {
                    String[] split = readLine.split(" ");
                    try {
                        arrayList.add(new double[]{Double.parseDouble(split[2]), Double.parseDouble(split[1])});
                        Location.distanceBetween(latitude, longitude, ((double[]) arrayList.get(arrayList.size() - 1))[0], ((double[]) arrayList.get(arrayList.size() - 1))[1], fArr);
                    } catch (NumberFormatException unused) {
                        // A corner that fails to parse is not stored, and its distance is set to
                        // Float.MAX_VALUE so that the radius test fails.
                        fArr[0] = Float.MAX_VALUE;
                    }
                    // Metres are divided by 1000 and compared strictly: with radius 5, a corner
                    // 4,999 m away (4.999 km) matches, and one 5,000 m away does not.
                    if (fArr[0] / 1000.0f < radiusKm) {
                        Integer num = (Integer) linkedHashMap.get(str2);
                        if (num == null) {
                            linkedHashMap.put(str2, 1);
                        } else {
                            linkedHashMap.put(str2, Integer.valueOf(num.intValue() + 1));
                        }
                        found = 1;
                    }
                }
                // A line containing " /" closes the block. found is tested first, so a block that
                // already matched never reaches the get(3) calls. Otherwise the polygon test
                // counts a location inside a large area whose corners are all out of range. Then
                // the state is reset for the next block.
                if (readLine.contains(" /")) {
                    // Points are stored as {lat, lon}; the polygon check takes lon/lat pairs.
                    if (found == 0 && PolygonUtils.isInside(((double[]) arrayList.get(0))[1], ((double[]) arrayList.get(0))[0], ((double[]) arrayList.get(1))[1], ((double[]) arrayList.get(1))[0], ((double[]) arrayList.get(2))[1], ((double[]) arrayList.get(2))[0], ((double[]) arrayList.get(3))[1], ((double[]) arrayList.get(3))[0], longitude, latitude)) {
                        Integer num2 = (Integer) linkedHashMap.get(str2);
                        if (num2 == null) {
                            num2 = 1;
                        } else {
                            num2 = Integer.valueOf(num2.intValue() + 1);
                        }
                        linkedHashMap.put(str2, num2);
                    }
                    arrayList.clear();
                    lineIndex = 0;
                    found = 0;
                } else {
                    lineIndex++;
                }
            }
            inputStreamReader.close();
            bufferedReader.close();
        }
        // The two RKKA halves share one key, so a location near both halves gives rkka-5km = 2.
        int rkkaCount = 0;
        if (isNearBounds(RKKA_SOUTH_BOUNDS, radiusKm, latitude, longitude)) {
            rkkaCount = 1;
        }
        if (isNearBounds(RKKA_NORTH_BOUNDS, radiusKm, latitude, longitude)) {
            rkkaCount++;
        }
        if (rkkaCount > 0) {
            linkedHashMap.put("rkka-5km", Integer.valueOf(rkkaCount));
        }
        if (isNearBounds(DNEPR_KIEV_BOUNDS, radiusKm, latitude, longitude)) {
            linkedHashMap.put("dnepr-kievskoe", 1);
        }
        if (isNearBounds(IVANKOVO_BOUNDS, radiusKm, latitude, longitude)) {
            linkedHashMap.put("ivankovskoe-vdhr", 1);
        }
        double radius = radiusKm;
        // This key is always added: ceil((radius / 0.5)^2), so radius 5 gives 100 and radius 3
        // gives 36.
        linkedHashMap.put("sat-offline-here", Integer.valueOf((int) Math.ceil(Math.pow(radius / 0.5d, 2.0d))));
        // A null mapsInfo skips the OSM count, so osm-offline is left out.
        if (mapsInfo != null) {
            int tileCount = 0;
            boolean near = false;
            for (OsmTile osmTile : mapsInfo.maps) {
                // tileKey holds "x_y". Tile (x, y) and (x+1, y+1) give opposite corners as {lat,
                // lon}, and the four corner combinations form the tile's rectangle.
                String[] split2 = osmTile.tileKey.split("_");
                float[] corner1 = TileMath.tileToLatLng(Integer.parseInt(split2[0]), Integer.parseInt(split2[1]));
                float[] corner2 = TileMath.tileToLatLng(Integer.parseInt(split2[0]) + 1, Integer.parseInt(split2[1]) + 1);
                float radiusF = radiusKm;
                Location.distanceBetween(latitude, longitude, corner1[0], corner1[1], fArr);
                if (fArr[0] / 1000.0f < radiusF) {
                    near = true;
                }
                Location.distanceBetween(latitude, longitude, corner1[0], corner2[1], fArr);
                if (fArr[0] / 1000.0f < radiusF) {
                    near = true;
                }
                Location.distanceBetween(latitude, longitude, corner2[0], corner2[1], fArr);
                if (fArr[0] / 1000.0f < radiusF) {
                    near = true;
                }
                Location.distanceBetween(latitude, longitude, corner2[0], corner1[1], fArr);
                if (fArr[0] / 1000.0f < radiusF) {
                    near = true;
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(corner1[0], corner1[1]));
                builder.include(new LatLng(corner1[0], corner2[1]));
                builder.include(new LatLng(corner2[0], corner2[1]));
                builder.include(new LatLng(corner2[0], corner1[1]));
                if (builder.build().contains(new LatLng(latitude, longitude))) {
                    near = true;
                }
                // near is reset after each counted tile, so a tile adds 1 however many of its
                // corner tests passed.
                if (near) {
                    tileCount++;
                    near = false;
                }
            }
            if (tileCount > 0) {
                linkedHashMap.put("osm-offline", Integer.valueOf(tileCount));
            }
        }
        return linkedHashMap;
    }

    /**
     * Returns true if any listed point is strictly within radiusKm, otherwise falls back to a
     * point-in-polygon test on the first four pairs; fewer than eight values throw
     * IllegalArgumentException.
     */
    public static boolean isNearBounds(double[] dArr, int radiusKm, double latitude, double longitude) {
        if (dArr.length >= 8) {
            float[] fArr = new float[2];
            for (int i = 0; i < dArr.length; i += 2) {
                Location.distanceBetween(latitude, longitude, dArr[i], dArr[i + 1], fArr);
                if (fArr[0] / 1000.0f < radiusKm) {
                    return true;
                }
            }
            // Coordinates are swapped into lon, lat order for PolygonUtils.isInside, matching the
            // call in countNearbyMaps.
            return PolygonUtils.isInside(dArr[1], dArr[0], dArr[3], dArr[2], dArr[5], dArr[4], dArr[7], dArr[6], longitude, latitude);
        }
        throw new IllegalArgumentException("mapBounds.length < 8");
    }

    /**
     * Maps keys produced by countNearbyMaps to title resources. Keys with no case, such as
     * sat-offline-here, fall to the satellite title, and a null key throws NullPointerException
     * from the string switch.
     */
    public static int getTitleRes(String str) {
        switch (str) {
            case "osm-offline":
                return R.string.offline_osm_title;
            case "dnipro1_bounds.txt":
                return R.string.load_dnipro1_title;
            case "dp_2.txt":
                return R.string.dnipro_2_title;
            case "ivankovskoe-vdhr":
                return R.string.load_moscow_sea_title;
            case "kamchatka.txt":
                return R.string.load_kamchatka_title;
            case "rkka-5km":
                return R.string.load_rkka1941_title;
            case "piter_t_":
                return R.string.load_karel_title;
            case "mende.txt":
                return R.string.load_mende_title;
            case "volga_":
                return R.string.load_volga_title;
            case "dnepr-kievskoe":
                return R.string.load_kyiv_title;
            case "rkka-1km.txt":
                return R.string.load_rkka_1930_1950_1km_title;
            case "baikal_":
                return R.string.load_baikal_title;
            case "kolskiy-gs-1km.txt":
                return R.string.load_kolskiy_title;
            case "kazahstan.txt":
                return R.string.load_kazakhstan_title;
            case "shubert_maps_bounds.txt":
                return R.string.shubert_map;
            case "d_vostok.txt":
                return R.string.load_d_vostok_title;
            default:
                return R.string.offline_satellite_maptiler_title;
        }
    }
}
