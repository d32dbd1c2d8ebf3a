/*
 * Builds a catalogue of eighteen offline map entries with ids 0 to 17 and shows them in a
 * RecyclerView through MapItemAdapter. For a chosen entry it opens a description screen or starts
 * the screen that handles that id. M builds the MapDescription list and cuts it to the satellite
 * entry when demoMode is set. It also wires the search, toolbar and row listeners, and outside
 * demo mode it starts a nearby-maps lookup whose work is added to taskManager, which N clears.
 * launchMapLoader switches on the same ids that M assigns, and onItemCallback hands the id to a
 * MapDescriptionCallback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.BuyForMapSizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.Dnipro1LoaderActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadSingleOzfActivity;
import com.pellafen.susanin.offline_maps.load_maps.RKKA1941LoaderActivity;
import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fragment is both the BackPressHandler and the ItemCallback.Handler; M passes this to an
 * ItemCallback, and onItemCallback below is the Handler method it implements.
 */
public class LoadMapsFragment extends androidx.fragment.app.l implements BackPressHandler, ItemCallback.Handler {
    public static final String TAG = LoadMapsFragment.class.getSimpleName();

    /**
     * Holds background work started by this fragment: M passes it to loadNearbyMaps, and N calls
     * clear() on it.
     */
    public final CompositeDisposable taskManager = new CompositeDisposable(0);
    public final HashMap<String, Integer> selectedMaps = new HashMap<>();

    /**
     * Assigned only in M, so it stays null until M has run.
     */
    public MapItemAdapter mapAdapter;
    public String searchQuery = null;
    /**
     * Read once, at the start of the list build in M. When true, the catalogue is cut to the
     * satellite entry and the nearby-maps panel is not wired.
     */
    public boolean demoMode = false;

    public LoadMapsFragment() {
    }

    /**
     * Inflates fragment_load_maps without attaching it to container. It then wires the toolbar and
     * SearchView, fills and attaches the map list and, outside demo mode, sets up the nearby-maps
     * panel before returning the inflated view.
     */
    @Override
    public final View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_load_maps, container, false);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        final SearchView searchView = view.findViewById(R.id.searchView);

        // The navigation listener is given the SearchView and the close listener is given the
        // toolbar, so each can act on the other widget; the search-click listener receives only
        // the toolbar.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(1, this, searchView));
        searchView.setOnQueryTextListener(new QueryTextListener(this));
        searchView.setOnSearchClickListener(new SearchClickListener(toolbar, 0));
        searchView.setOnCloseListener(new SearchCloseListener(3, this, toolbar));

        final RecyclerView maps = view.findViewById(R.id.list);
        u();
        final LinearLayoutManager mng = new LinearLayoutManager(1);
        maps.setLayoutManager(mng);

        // One variable is reused for every entry; each block assigns a fresh MapDescription first,
        // so entries already added are not overwritten.
        MapDescription map = null;

        // Copied into a local so the demo filter and the nearby-panel check below see the same
        // value.
        final boolean demoMode = this.demoMode;
        final ArrayList<MapDescription> maplist = new ArrayList<>();

        // shubert ------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.shubert_map;
        map.previewRes = R.drawable.shubert_preview;
        map.descriptionRes = R.string.load_shubert_description;
        // Ids must stay unique and equal to the case labels in launchMapLoader, which picks the
        // screen for an entry by this number.
        map.id = 0;
        map.boundsFile = "shubert_maps_bounds.txt";
        map.price = "$1";
        map.yearRes = R.string.load_shubert_year;
        map.regionRes = R.string.load_shubert_region;
        map.scaleRes = R.string.load_shubert_scale;
        map.sourceRes = R.string.load_shubert_source;
        map.sizeRes = R.string.load_shubert_size;
        map.formatRes = R.string.load_rkka1941_format;
        // hasDemo is true only here and on id 4, and those are the only two cases in
        // launchMapLoader that forward the IS_DEMO extra.
        map.hasDemo = true;
        map.tileCount = 556;
        maplist.add(map);

        // mende maps ---------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_mende_title;
        map.previewRes = R.drawable.preview_rkka_1941;
        map.descriptionRes = R.string.load_mende_description;
        map.id = 1;
        map.boundsFile = "mende.txt";
        map.price = "$3-$5";
        map.yearRes = R.string.load_shubert_year;
        map.regionRes = R.string.load_mende_region;
        map.scaleRes = R.string.load_shubert_scale;
        map.formatRes = R.string.load_rkka1941_format;
        map.tileCount = 7;
        map.sizeRes = R.string.load_mende_size;
        // sourceRes takes null, so it is a reference type; null marks an entry with no source
        // string. Only ids 0, 9 and 16 set one.
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // rkka 1941 ----------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_rkka1941_title;
        map.previewRes = R.drawable.preview_rkka_1941;
        map.descriptionRes = R.string.load_rkka1941_description;
        map.id = 2;
        map.boundsFile = "rkka-5km";
        map.price = "$2.99";
        map.yearRes = R.string.load_rkka1941_year;
        map.regionRes = R.string.load_rkka1941_region;
        map.scaleRes = R.string.load_rkka1941_scale;
        map.formatRes = R.string.load_rkka1941_format;
        map.tileCount = 2;
        map.sizeRes = R.string.load_rkka1941_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // rkka 1930-1950 1km -------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_rkka_1930_1950_1km_title;
        map.previewRes = R.drawable.preview_rkka_1941;
        map.descriptionRes = R.string.load_rkka_1930_1950_1km_description;
        map.id = 3;
        map.boundsFile = "rkka-1km.txt";
        map.price = "$0.5-$4";
        map.yearRes = R.string.load_rkka_1930_1950_year;
        map.regionRes = R.string.load_rkka_1930_1950_1km_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_rkka1941_format;
        map.tileCount = 34;
        map.sizeRes = R.string.load_rkka_1930_1950_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // dnipro 1 -----------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_dnipro1_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_dnipro1_description;
        map.id = 4;
        map.boundsFile = "dnipro1_bounds.txt";
        map.price = "$0.55";
        map.yearRes = R.string.load_dnipro1_year;
        map.regionRes = R.string.load_dnipro1_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 36;
        map.sizeRes = R.string.load_dnipro1_size;
        map.sourceRes = null;
        map.hasDemo = true;
        maplist.add(map);

        // dnipro 2 -----------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.dnipro_2_title;
        map.previewRes = R.drawable.preview_depth_ob;
        map.descriptionRes = R.string.load_dnipro_2_description;
        map.id = 5;
        map.boundsFile = "dp_2.txt";
        map.price = "$6.47";
        map.yearRes = R.string.load_dnipro2_year;
        map.regionRes = R.string.load_dnipro1_region;
        map.scaleRes = R.string.load_map_scale_500_2;
        map.formatRes = R.string.load_mbtiles_format;
        map.tileCount = 7;
        map.sizeRes = R.string.load_dnipro_2_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // karelia ------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_karel_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_karel_description;
        map.id = 6;
        // Here boundsFile is a prefix rather than a whole file name: case 6 in launchMapLoader
        // uses "piter_t_" plus "small.txt", "medium.txt" and "large.txt". filterItems still
        // compares selections against this exact string.
        map.boundsFile = "piter_t_";
        map.price = "$1-$2.5-$3.5";
        map.yearRes = R.string.load_karel_year;
        map.regionRes = R.string.load_karel_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 200;
        map.sizeRes = R.string.load_karel_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // novosib ------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.ob_novosib_title;
        map.previewRes = R.drawable.preview_depth_ob;
        map.descriptionRes = R.string.ob_novosib_description;
        map.id = 7;
        map.boundsFile = "ob_novosib.txt";
        map.price = "$3.5";
        map.yearRes = R.string.load_ob_year;
        map.regionRes = R.string.load_baikal_region;
        map.scaleRes = R.string.load_map_scale_1000;
        map.formatRes = R.string.load_mbtiles_format;
        map.tileCount = 8;
        map.sizeRes = R.string.load_rkka1941_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // baikal ------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_baikal_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_baikal_description;
        map.id = 8;
        // Also a prefix: case 8 uses it with the small, medium and large suffixes.
        map.boundsFile = "baikal_";
        map.price = "$1-$2.5-$3.5";
        map.yearRes = R.string.load_karel_year;
        map.regionRes = R.string.load_baikal_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 93;
        map.sizeRes = R.string.load_karel_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // kyiv ---------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_kyiv_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_kyiv_description;
        map.id = 9;
        map.boundsFile = "dnepr-kievskoe";
        map.price = "$2.99";
        map.yearRes = R.string.load_kyiv_year;
        map.regionRes = R.string.load_dnipro1_region;
        map.scaleRes = R.string.load_kyiv_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 1;
        map.sizeRes = R.string.load_kyiv_size;
        map.sourceRes = R.string.load_shubert_source;
        map.hasDemo = false;
        maplist.add(map);

        // volga --------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_volga_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_volga_description;
        map.id = 10;
        // Also a prefix, but case 10 uses it with only the small and medium suffixes.
        map.boundsFile = "volga_";
        map.price = "$1-$2.5";
        map.yearRes = R.string.load_karel_year;
        map.regionRes = R.string.load_baikal_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 114;
        map.sizeRes = R.string.load_karel_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // kolskiy ------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_kolskiy_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_kolskiy_description;
        map.id = 11;
        map.boundsFile = "kolskiy-gs-1km.txt";
        map.price = "$1";
        map.yearRes = R.string.load_karel_year;
        map.regionRes = R.string.load_kolskiy_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 324;
        map.sizeRes = R.string.load_kolskiy_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // kamchatka ------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_kamchatka_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_kamchatka_description;
        map.id = 12;
        map.boundsFile = "kamchatka.txt";
        map.price = "$1";
        map.yearRes = R.string.load_karel_year;
        map.regionRes = R.string.load_kamchatka_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 449;
        map.sizeRes = R.string.load_kolskiy_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // moscow sea ------------------------------------------------------------------

        map = new MapDescription();
        map.titleRes = R.string.load_moscow_sea_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_moscow_sea_description;
        map.id = 13;
        map.boundsFile = "ivankovskoe-vdhr";
        map.price = "$2.5";
        map.yearRes = R.string.load_map_year_unknown;
        map.regionRes = R.string.load_moscow_sea_region;
        map.scaleRes = R.string.load_map_scale_500;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 1;
        map.sizeRes = R.string.load_moscow_sea_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // kazakhstan

        map = new MapDescription();
        map.titleRes = R.string.load_kazakhstan_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_kazakhstan_description;
        map.id = 14;
        map.boundsFile = "kazahstan.txt";
        map.price = "$0.77";
        map.yearRes = R.string.load_karel_year;
        map.regionRes = R.string.load_kazakhstan_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 1539;
        map.sizeRes = R.string.load_dnipro1_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // d_vostok

        map = new MapDescription();
        map.titleRes = R.string.load_d_vostok_title;
        map.previewRes = R.drawable.preview_dnipro_1;
        map.descriptionRes = R.string.load_d_vostok_description;
        map.id = 15;
        map.boundsFile = "d_vostok.txt";
        map.price = "$0.99";
        map.yearRes = R.string.load_karel_year;
        map.regionRes = R.string.load_mende_region;
        map.scaleRes = R.string.load_dnipro1_scale;
        map.formatRes = R.string.load_dnipro1_format;
        map.tileCount = 337;
        map.sizeRes = R.string.load_dnipro1_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);


        // sat here --------------------------------------------------------------------
        map = new MapDescription();
        map.titleRes = R.string.offline_satellite_here_title;
        map.previewRes = R.drawable.exam_sat_here;
        map.descriptionRes = R.string.offline_satellite_here_description;
        map.id = 16;
        map.boundsFile = "sat-offline-here";
        map.price = "$0.5-$2.5";
        map.yearRes = R.string.load_sat_here_year;
        map.regionRes = R.string.offline_sat_region;
        map.scaleRes = R.string.load_map_scale_1000;
        map.formatRes = R.string.load_osm_format;
        // In int arithmetic 1024 * 1024 * 4 is 4,194,304, well inside the int range.
        map.tileCount = 1024 * 1024 * 4;
        map.sizeRes = R.string.load_sat_size;
        map.sourceRes = R.string.load_sat_here_source;
        map.hasDemo = false;
        maplist.add(map);


        // osm map -----------------------------------------------------------------------
        map = new MapDescription();
        map.titleRes = R.string.offline_osm_title;
        map.previewRes = R.drawable.preview_osm;
        map.descriptionRes = R.string.offline_osm_description;
        map.id = 17;
        map.boundsFile = "osm-offline";
        map.price = "$0-$1.0";
        map.yearRes = R.string.load_osm_year;
        map.regionRes = R.string.offline_osm_region;
        map.scaleRes = R.string.load_map_scale_500;
        map.formatRes = R.string.load_osm_format;
        // 1024 * 64 evaluates to 65,536.
        map.tileCount = 1024 * 64;
        map.sizeRes = R.string.load_shubert_size;
        map.sourceRes = null;
        map.hasDemo = false;
        maplist.add(map);

        // in demo mode only the offline satellite map is listed
        if (demoMode) {
            // Entries are removed through the iterator because removing from maplist directly
            // inside a for-each loop throws ConcurrentModificationException.
            final Iterator<MapDescription> iterator = maplist.iterator();
            while (iterator.hasNext()){
                map = iterator.next();

                // Only id 16 carries this boundsFile, so demo mode leaves a one-entry list.
                // Putting the constant on the left keeps a null boundsFile from throwing.
                if (!"sat-offline-here".equals(map.boundsFile))
                    iterator.remove();
            }
        }

        // The adapter copies maplist into allItems at this point, so in demo mode the removed
        // entries are missing from both lists and no search can bring them back. maplist itself
        // becomes the adapter's live list and is rewritten by filterItems.
        mapAdapter = new MapItemAdapter(maplist, new ItemSelectionListener(1, this), new ItemCallback(3, this));
        maps.setAdapter(mapAdapter);

        Log.d(TAG, "getPrice: 0");

        if (!demoMode) {
            final View findNearMaps = view.findViewById(R.id.viewFindNearMaps);
            final View changeRadius = view.findViewById(R.id.viewChangeRadius);
            final View blocker = view.findViewById(R.id.pbBlocker);

            // set up ui
            final TextView tvFoundMaps = view.findViewById(R.id.tvFoundMaps);
            final TextView tvBtnShow = view.findViewById(R.id.tvBtnShow);
            final ImageView ivBtnShow = view.findViewById(R.id.ivBtnShow);

            final EditText etSearchRadius = view.findViewById(R.id.etSearchRadius);
            // One map is shared by the show listener, the submit handler and the lookup callback,
            // so counts written by one are seen by the others.
            final HashMap<String, Integer> mapCounts = new HashMap<>();
            // The box starts at 100 to match the radius passed to loadNearbyMaps below; changing
            // only one makes the shown radius disagree with the first lookup.
            etSearchRadius.setText(String.valueOf(100));

            view.findViewById(R.id.btnShow).setOnClickListener(new ShowClickListener(this, changeRadius, tvBtnShow, ivBtnShow, mapCounts, etSearchRadius));
            view.findViewById(R.id.btnSubmit).setOnClickListener(new ClickHandler(this, etSearchRadius, blocker, mapCounts, tvFoundMaps, 1));

            final Context context = u();
            final CompositeDisposable disposable = taskManager;
            // The lookup's work is registered on taskManager, the same container N clears.
            OfflineMapsLoader.loadNearbyMaps(100, context, new FindMapsCallback(this, mapCounts, findNearMaps, tvFoundMaps, 0), disposable);
        }

        return view;
    }


    @Override
    public final void Y() {
        // Y sets I, and it locks the drawer only when s() is a MainActivity; Z unlocks it under
        // the same check, so the two must stay paired.
        I = true;

        if (s() != null && s() instanceof MainActivity)
            ((MainActivity) s()).setDrawerLocked(true);
    }

    @Override
    public final void Z() {
        if (s() != null && s() instanceof MainActivity)
            ((MainActivity) s()).setDrawerLocked(false);

        // Z hides the keyboard for K after unlocking the drawer, then sets I.
        GeoUtils.hideKeyboard(u(), K);

        I = true;
    }

    /** ItemCallback kind 3: a map's details open its description screen over the catalogue. */
    @Override
    public void onItemCallback(int kind, Object id, Object map) {
        // kind is not checked, so every callback that reaches here opens a description. id must be
        // an Integer and map a MapDescription, or the casts throw ClassCastException.
        DescriptionMapFragment description = new DescriptionMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(DescriptionMapFragment.DATA_KEY, (MapDescription) map);
        description.p0(args);
        // The callback is built from this fragment and the entry's id, which uses the same
        // numbering that launchMapLoader switches on.
        description.listener = new MapDescriptionCallback(this, (Integer) id);
        androidx.fragment.app.a ft = new androidx.fragment.app.a(w());
        // The description screen is placed in top_container under DescriptionMapFragment.TAG.
        ft.e(R.id.top_container, description, DescriptionMapFragment.TAG, 1);
        ft.d();
        ft.h();
    }

    /**
     * Switches on the catalogue id assigned in M; data is forwarded as IS_DEMO only for ids 0 and
     * 4 and is ignored for every other id. When s() is null no case runs, but the keyboard is
     * still hidden at the end. Request code 3112 is shared by the four cases that call
     * startActivityForResult directly (0, 2, 4 and 14), so the code alone cannot tell their
     * results apart.
     */
    public final void launchMapLoader(int id, boolean data) {
        if (s() != null)
            switch (id) {
                case 0:
                    s().startActivityForResult(new Intent(s(), ShubertLoaderActivity.class).putExtra("IS_DEMO", data), 3112); break;
                case 2:
                    // Unlike cases 0 and 4, this case does not forward data.
                    s().startActivityForResult(new Intent(s(), RKKA1941LoaderActivity.class), 3112);
                    break;
                case 4:
                    s().startActivityForResult(new Intent(s(), Dnipro1LoaderActivity.class).putExtra("IS_DEMO", data), 3112);
                    break;

                case 5:
                    // Passes the title, entry 5's bounds file, a size key, true and a descriptor
                    // path. Case 7 uses the same helper with false and a null descriptor.
                    LoadMbtilesMapsActivity.start(s(),
                            B(R.string.dnipro_2_title),
                            "dp_2.txt",
                            "map.depth.medium",
                            true, "descriptors/maps_descriptor_all.txt"
                    );
                    break;

                // karel
                case 6:
                    // The three arrays are parallel: index i of the file names, labels and keys
                    // describes one size, so the arrays must have equal lengths. Each file name is
                    // entry 6's boundsFile prefix plus a size suffix.
                    LoadMultisizeActivity.launch(
                            s(),
                            B(R.string.load_karel_title),
                            new String[]{"piter_t_small.txt", "piter_t_medium.txt", "piter_t_large.txt"},
                            new String[]{B(R.string.map_small), B(R.string.map_medium), B(R.string.map_large)},
                            new String[]{"map.gs.small", "map.gs.medium", "map.gs.large"}
                    );
                    break;

                case 8:
                    LoadMultisizeActivity.launch(
                            s(),
                            B(R.string.load_baikal_title),
                            new String[]{"baikal_small.txt", "baikal_medium.txt", "baikal_large.txt"},
                            new String[]{B(R.string.map_small), B(R.string.map_medium), B(R.string.map_large)},
                            new String[]{"map.gs.small", "map.gs.medium", "map.gs.large"}
                    );
                    break;

                case 10:
                    // Volga offers two sizes, so each of the three arrays has exactly two items.
                    LoadMultisizeActivity.launch(
                            s(),
                            B(R.string.load_volga_title),
                            new String[]{"volga_small.txt", "volga_medium.txt"},
                            new String[]{B(R.string.map_small), B(R.string.map_medium)},
                            new String[]{"map.gs.small", "map.gs.medium"}
                    );
                    break;

                case 11:
                    // The single file name is the same as entry 11's boundsFile, with no suffix
                    // added.
                    LoadMultisizeActivity.launch(
                            s(),
                            B(R.string.load_kolskiy_title),
                            new String[]{"kolskiy-gs-1km.txt"},
                            new String[]{B(R.string.map_small)},
                            new String[]{"map.gs.small"}
                    );
                    break;

                case 12:
                    LoadMultisizeActivity.launch(
                            s(),
                            B(R.string.load_kamchatka_title),
                            new String[]{"kamchatka.txt"},
                            new String[]{B(R.string.map_small)},
                            new String[]{"map.gs.small"}
                    );
                    break;

                case 15:
                    // Takes the same single-size arrays as cases 11 and 12, plus a trailing "g"
                    // type argument that no other multisize case passes.
                    LoadMultisizeActivity.launchWithType(
                            s(),
                            B(R.string.load_d_vostok_title),
                            new String[]{"d_vostok.txt"},
                            new String[]{B(R.string.map_small)},
                            new String[]{"map.gs.small"},
                            "g"
                    );
                    break;

                case 14:
                    // Builds the intent by hand instead of using a launch helper. The extras "bf",
                    // "tt" and "ss" each hold one file, label and key, and "opt" is set true; the
                    // intent is started for result under 3112.
                    s().startActivityForResult(new Intent(s(), LoadMultisizeActivity.class)
                            .putExtra("toot", B(R.string.load_kazakhstan_title))
                            .putExtra("bf", new String[]{"kazahstan.txt"})
                            .putExtra("tt", new String[]{B(R.string.map_small)})
                            .putExtra("ss", new String[]{"map.small"})
                            .putExtra("opt", true), 3112);
                    break;

                case 1:
                    // Entries 1 and 3 both go to this screen, each with its own title and the same
                    // bounds file as its catalogue entry.
                    BuyForMapSizeActivity.start(s(), B(R.string.load_mende_title), "mende.txt");
                    break;

                case 7:
                    LoadMbtilesMapsActivity.start(s(),
                            B(R.string.ob_novosib_title),
                            "ob_novosib.txt",
                            "map.gs.large",
                            false, null
                    );

                    break;

                case 9:
                    // LatLngQuad is given two path strings. The eight doubles form four pairs
                    // whose repeated values mark the corners of a box: 51.300360 or 50.475137 in
                    // the first slot of each pair, and 30.106126 or 30.689754 in the second.
                    LoadSingleOzfActivity.launch(
                            s(),
                            B(R.string.load_kyiv_title),
                            new LatLngQuad("k5su2hhwsuli675/dnepr-kievskoe-lociya.map", "3gqei1e0phtutsp/dnepr-kievskoe-lociya.ozf2"),
                            new double[]{51.300360, 30.106126, 51.300360, 30.689754, 50.475137, 30.689754, 50.475137, 30.106126},
                            "map.large"
                    );
                    break;

                case 13:
                    // Same argument layout as case 9, with the corner values for this entry and a
                    // medium-size key.
                    LoadSingleOzfActivity.launch(
                            s(),
                            B(R.string.load_moscow_sea_title),
                            new LatLngQuad("z250t5bmrhb5uog/ivankovskoe-vdhr.map", "1gm2xlx7lj51a06/ivankovskoe-vdhr.ozf2"),
                            new double[]{56.962914, 35.957509, 56.962914, 37.279443, 56.38653, 37.279443, 56.38653, 35.957509},
                            "map.gs.medium"
                    );
                    break;

                case 16:
                    // Entry 16 starts no activity from here; it hands w() and a handler built on
                    // this fragment to OfflineMapFragment.
                    OfflineMapFragment.showOfflineMap(w(), new ItemClickHandler(1, this));
                    break;

                case 3:
                    BuyForMapSizeActivity.start(s(), B(R.string.load_rkka_1930_1950_1km_title), "rkka-1km.txt");
                    break;

                case 17:
                    // Entry 17 likewise shows a dialog through w() with a handler built on this
                    // fragment, instead of starting an activity.
                    SubscriptionDialogLauncher.showDialog(w(), new ActionHandler(4, this));
                    break;

                // unknown ids leave the keyboard untouched
                default:
                    return;
            }

        // Runs after every known id, and also when s() was null.
        GeoUtils.hideKeyboard(u(), K);
    }

    /**
     * Adds every non-null value: nulls are skipped, an empty map gives 0, and a total past
     * Integer.MAX_VALUE wraps silently. Example: {a=3, b=null, c=4} gives 3 + 4 = 7. Each value is
     * fetched by key from keySet, so there is one extra lookup per entry.
     */
    public static int sumCounts(Map<String, Integer> maps) {
        int size = 0;

        for (final String key : maps.keySet()) {
            final Integer s = maps.get(key);

            if (null != s)
                size += s;
        }

        return size;
    }

    /**
     * Keeps two lists. allItems is a copy made at construction and is never changed afterwards.
     * items is the caller's own list, which filterItems clears and refills and which a() and g()
     * read, so filtering changes the list the caller passed in.
     */
    public static final class MapItemAdapter extends RecyclerView.e {
        public final ArrayList<MapDescription> allItems;
        public final List<MapDescription> items;
        public final Acceptor<Integer, Boolean> selectionFilter;
        public final Acceptor<Integer, MapDescription> clickCallback;

        /**
         * The concrete listener types are stored under the Acceptor interface.
         */
        public MapItemAdapter(ArrayList<MapDescription> items, ItemSelectionListener selectionFilter, ItemCallback clickCallback) {
            super();
            this.allItems = new ArrayList<>(items);
            this.items = items;
            this.selectionFilter = selectionFilter;
            this.clickCallback = clickCallback;
        }

        @Override
        public final int a() {
            // Counts only the entries left by the last filterItems call, not allItems.
            return items.size();
        }

        @Override
        public final void g(RecyclerView.a0 holder, int position) {
            final ItemViewHolder h = (ItemViewHolder) holder;
            // The entry is looked up with h.c(), not with the position parameter.
            final MapDescription map = items.get(h.c());

            // When previewRes is null the image is not set, so the view keeps whatever it showed
            // before.
            if (null != map.previewRes)
                h.preview.setImageResource(map.previewRes);

            h.title.setText(map.titleRes);
            h.details.setText(map.descriptionRes);
            // The price text is inserted into the price_item_format resource rather than shown
            // raw.
            h.price.setText(h.a.getContext().getString(R.string.price_item_format, map.price));

            // Both listeners are created on every bind with the bound map, so a reused row reports
            // the entry it shows now, not an earlier one.
            h.detailsToggle.setOnClickListener(new DetailsClickListener(1, this, map));
            h.a.setOnClickListener(new ItemClickListener(1, this, map));
        }

        @Override
        public final RecyclerView.a0 h(RecyclerView parent, int viewType) {
            // Passing false leaves it to the RecyclerView to attach the row.
            final View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.item_load_map, parent, false);

            return new ItemViewHolder(itemView);
        }

        /**
         * Rebuilds items from allItems in the original order. An entry is kept only if the query
         * is empty or appears in its title, description, region, year or format text, and the
         * selection is empty or contains its boundsFile. The resource strings are lowercased but
         * the query is not, so only a query already in lower case can match. Example: a null query
         * and selectedIds {"mende.txt"} keep just entry 1. C is read only when the query is
         * non-empty.
         */
        public final void filterItems(String query, Set<String> selectedIds, Context C) {
            items.clear();

            // When there is neither a query nor a selection, everything is copied back without any
            // resource lookups.
            if ((query == null || query.isEmpty()) && (selectedIds == null || selectedIds.isEmpty())) {
                items.addAll(allItems);
            } else {
                for (MapDescription item : allItems) {
                    if ((null == query || query.isEmpty() || C.getString(item.titleRes).toLowerCase().contains(query) ||
                            C.getString(item.descriptionRes).toLowerCase().contains(query) ||
                            C.getString(item.regionRes).toLowerCase().contains(query) ||
                            C.getString(item.yearRes).toLowerCase().contains(query) ||
                            C.getString(item.formatRes).toLowerCase().contains(query)) &&
                            (selectedIds == null || selectedIds.isEmpty() || selectedIds.contains(item.boundsFile))) {
                        items.add(item);
                    }
                }
            }

            d();
        }

        /**
         * Finds its five views once per inflated row, so binding only sets their content.
         */
        public static final class ItemViewHolder extends RecyclerView.a0 {
            public ImageView preview;
            public View detailsToggle;
            public TextView title;
            public TextView details;
            public TextView price;

            public ItemViewHolder(View v) {
                super(v);

                preview = v.findViewById(R.id.ivPreview);
                title = v.findViewById(R.id.tvTitle);
                details = v.findViewById(R.id.expandableDetails);
                price = v.findViewById(R.id.tvPrice);
                detailsToggle = v.findViewById(R.id.details);
            }
        }
    }

    @Override
    public final void N() {
        // Empties the container that M passed to loadNearbyMaps, then sets I.
        taskManager.clear();

        I = true;
    }

    @Override
    public final boolean onBackPressed() {
        // Always returns true, whatever the state of the search box or an open description screen.
        return true;
    }
}
