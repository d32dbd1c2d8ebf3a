/*
 * Fragment that shows a searchable list of point icons and reports -1 through resultCallback when
 * it is left without a result; tapping an icon passes its id to the adapter's listener. When the
 * view is created it wires the toolbar and SearchView, then requestData loads the icons off the
 * main thread and hands the list to an ActionCallback. IconAdapter keeps a full snapshot and a
 * visible list, and filter rebuilds the visible list on every query change. buildIconList adds
 * built-in and shape entries and localizes names, and saveData writes icon SVG text to files.
 * applyFullscreen hides the action bar while the fragment is shown and brings it back afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class IconPickerFragment extends androidx.fragment.app.l implements BackPressHandler {

    public static final String TAG = IconPickerFragment.class.getSimpleName();
    /**
     * The language is read once, when the fragment is constructed, so localizeName does not see
     * later locale changes.
     */
    public final String language = Locale.getDefault().getLanguage();
    /**
     * Holds the subscriptions made by requestData; N disposes the whole group.
     */
    public final DisposableGroup disposables = new DisposableGroup(0);
    /**
     * May be null; every use checks it first.
     */
    public Consumer2<Integer> resultCallback;
    /**
     * Ensures -1 is delivered at most once: the navigation handler sets it, and O skips delivery
     * when it is set.
     */
    public boolean resultDelivered = false;
    /**
     * True only after applyFullscreen(true) hid a holder that was showing, so
     * applyFullscreen(false) shows the bar again only in that case.
     */
    public boolean pendingShow = false;
    /**
     * Assigned in a0 before requestData runs, because requestData shows and hides it.
     */
    public View progressBlocker;
    public RecyclerView recyclerView;
    public IconAdapter adapter;

    @Override
    public boolean onBackPressed() {
        // Returns true for every back press and does nothing else.
        return true;
    }

    @Override
    public void W() {
        // Hides the action bar holder after super runs; U reverses this with
        // applyFullscreen(false).
        super.W();
        applyFullscreen(true);
    }

    @Override
    public void Y() {
        super.Y();
        // Locks the drawer only when the host is a MainActivity; Z unlocks it with the same check.
        if (s() != null && s() instanceof MainActivity)
            ((MainActivity) s()).setDrawerLocked(true);
        ParcelWriter.logEvent(u(), "new_points_open");
    }

    @Override
    public void Z() {
        if (s() != null && s() instanceof MainActivity)
            ((MainActivity) s()).setDrawerLocked(false);
        GeoUtils.hideKeyboard(u(), K);
        super.Z();
    }

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_point_icons, container, false);
    }

    @Override
    public void a0(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        SearchView searchView = view.findViewById(R.id.searchView);

        //signal that the picker was left without a result
        toolbar.setNavigationOnClickListener(view1 -> {
            if (resultCallback != null) {
                if (!resultDelivered) {
                    resultDelivered = true;
                    resultCallback.accept(-1);
                }
            }

            GeoUtils.hideKeyboard(u(), K);
            // While the search field is expanded, navigation collapses it and restores the toolbar
            // instead of leaving the screen.
            if (searchView.isIconified()) {
                k0().onBackPressed();
            } else {
                toolbar.setVisibility(View.VISIBLE);
                searchView.setIconified(true);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is lowercased with Locale.ROOT because filter compares it against
                // lowercased icon names.
                adapter.filter(newText.toLowerCase(Locale.ROOT));
                return true;
            }
        });
        // The toolbar is hidden while search is expanded and shown again by the close listener,
        // which returns false to keep the default close behaviour.
        searchView.setOnSearchClickListener(view1 -> toolbar.setVisibility(View.GONE));
        searchView.setOnCloseListener(() -> {
            toolbar.setVisibility(View.VISIBLE);
            return false;
        });
        progressBlocker = view.findViewById(R.id.pbBlocker);

        ((Toolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> k0().onBackPressed());

        // ActionCallback 3 builds the grid (columns, headers across), the adapter and the e-mail button
        requestData(list -> new ActionCallback(3, this, view).accept(list));
    }

    public void requestData(Consumer2<ArrayList<PointIcon>> callback) {
        Log.d(TAG, "requestData: start");
        progressBlocker.setVisibility(View.VISIBLE);

        Context context = l0();
        // The stored icon version is read from the default shared preferences, with 0 when none is
        // stored, and passed to the loader.
        int version = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)
                .getInt("PREF_POINTS_VERSION", 0);
        // The loader runs on the io scheduler and its result arrives on the main thread; the
        // subscription is kept in disposables so N can dispose it.
        disposables.add(new CallableSource<>(new PointIconLoader(version, this, new GsonContext()))
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainThreadScheduler.get())
                .subscribe(local -> {
                            // Both success and error hide the blocker, so it never stays visible
                            // after a load ends.
                            progressBlocker.setVisibility(View.GONE);
                            callback.accept((ArrayList<PointIcon>) local);
                        },
                        err -> {
                            progressBlocker.setVisibility(View.GONE);
                            // Falls back to a fixed text when the error has no message.
                            if (((Throwable) err).getMessage() == null)
                                ToastUtils.show(App.instance, "Cannot load icons");
                            else
                                ToastUtils.show(App.instance, ((Throwable) err).getMessage());
                        }));
    }

    @Override
    public void N() {
        disposables.dispose();
        super.N();
    }

    @Override
    public void O() {
        // Sends -1 only if no result was sent yet and a callback is set.
        if (!resultDelivered && this.resultCallback != null) {
            this.resultCallback.accept(-1);
        }
        super.O();
    }

    public void saveData(PointIcon[] pointIcons) {
        Log.d(TAG, "saveData: ");
        // An empty child path gives the app's files directory itself; if it is missing and cannot
        // be created, nothing is written.
        File dir = new File(l0().getFilesDir(), "");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d(TAG, "saveData: 3");
            return;
        }
        Log.d(TAG, "saveData: 1");
        for (PointIcon pi : pointIcons) {
            try {
                // Only icons with more than one nameData entry are written; nameData[0] becomes
                // the content of "<id>.svg", so id 42 gives 42.svg.
                if (pi.nameData.length > 1) {
                    File file = new File(dir, pi.id + ".svg");
                    FileWriter writer = new FileWriter(file);
                    writer.append(pi.nameData[0]);
                    writer.flush();
                    writer.close();
                    // Clearing nameData[0] after the write releases the SVG text, and later reads
                    // of that slot get null.
                    pi.nameData[0] = null;
                }
            } catch (IOException e) {
                // A failed icon is logged and the loop goes on with the next one.
                Log.d(TAG, "saveData: e " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void U() {
        applyFullscreen(false);
        super.U();
    }

    public void applyFullscreen(boolean fullscreen) {
        // If the activity provides no holder, this method does nothing at all.
        final ActionBarHolder holder = ((BaseActivity) k0()).getActionBarHolder();
        if (holder == null) return;

        if (fullscreen && holder.isShowing()) {
            pendingShow = true;
            // The hide is posted to the main looper rather than run directly.
            new Handler(Looper.getMainLooper()).post(() -> holder.hide());
            return;
        }

        if (!fullscreen && pendingShow) {
            new Handler(Looper.getMainLooper()).post(() -> holder.show());
        }
    }

    public String localizeName(String name) {
        // Language codes that choose the second name segment.
        String[] localizedCountryList = {"", "", "", "", "kk", "", ""};

        // Names hold comma-separated variants: "Fish" gives one segment, which is returned as is;
        // "a,b" returns b or a depending on the language; "," splits to no segments, which returns
        // null.
        final String[] segments = name.split(",");
        if (segments.length == 0) return null;
        if (segments.length == 1) return segments[0];
        if (segments.length == 2) {
            return ParcelWriter.contains(language, localizedCountryList) ? segments[1] : segments[0];
        }
        // With three or more segments, a separate language check can pick the third; otherwise the
        // same two-way choice applies.
        if (language.equalsIgnoreCase("")) return segments[2];
        return ParcelWriter.contains(language, localizedCountryList) ? segments[1] : segments[0];
    }

    /**
     * Example: [Fish header, x, Transport header] becomes [Fish header, 0, 1, 2, 3, x, Transport
     * header, 4]. Names in the input objects are then localized in place.
     */
    public ArrayList<PointIcon> buildIconList(PointIcon[] icons) {
        // Copies the array into a list so inserts leave the array alone; the elements are shared,
        // so localizing them changes the caller's objects.
        ArrayList<PointIcon> iconList = new ArrayList<>(Arrays.asList(icons));

        //Insert the built-in icon right after its group header
        for (int i = 0; i < iconList.size(); i++) {
            PointIcon p = iconList.get(i);
            // Headers are the entries with a null id.
            if (p.id != null) continue; //Not a header

            int id;
            String title;
            // Matching uses the raw header text, which is why localization runs only after all
            // inserts.
            if (p.nameData[0].startsWith("Fish")) {
                id = 3;
                title = B(R.string.default_point_icon_fish);
            } else if (p.nameData[0].startsWith("Transport")) {
                id = 4;
                title = B(R.string.default_point_icon_car);
            } else if (p.nameData[0].startsWith("Mushroom")) {
                id = 5;
                title = B(R.string.default_point_icon_mushroom);
            } else continue;

            // The next pass visits the inserted entry, which has an id, so each header gets at
            // most one built-in icon.
            iconList.add(i + 1, new PointIcon(id, title));
        }

        //Add the basic shape icons after the first header
        PointIcon[] otherItems = new PointIcon[3];
        int arrayPosition = 0;
        for (int id = 0; id < 3; id++) {
            String title = null;
            if (id == 0)
                title = B(R.string.default_point_icon_rectangle);
            else if (id == 1)
                title = B(R.string.default_point_icon_triangle);
            else if (id == 2)
                title = B(R.string.default_point_icon_round);


            PointIcon pointIcon = new PointIcon(id, title);
            otherItems[arrayPosition++] = pointIcon;
        }
        // Index 1 places the shapes after whatever is at index 0; an empty list makes this throw
        // IndexOutOfBoundsException.
        iconList.addAll(1, Arrays.asList(otherItems));

        //Localize
        for (PointIcon p : icons) {
            // Only objects from the input array are localized, so entries created above keep their
            // resource titles unchanged.
            if (p.id == null) {
                p.nameData[0] = localizeName(p.nameData[0]); //Group header
            } else {
                p.nameData[1] = localizeName(p.nameData[1]); //Icon
            }
        }
        return iconList;
    }

    /**
     * Adapter whose view types separate headers from icons; the visible list is rebuilt by filter
     * from a snapshot.
     */
    public static final class IconAdapter extends RecyclerView.e {

        /**
         * This is the list object passed in, so filter clears and refills the caller's list as
         * well.
         */
        public final ArrayList<PointIcon> items;
        /**
         * Snapshot taken at construction; filter always rebuilds from it.
         */
        public final ArrayList<PointIcon> allItems;
        /**
         * Receives the tapped icon's id.
         */
        public final Consumer listener;

        public IconAdapter(ArrayList items, CallbackAdapter listener) {
            this.items = items;
            allItems = new ArrayList<>(items);
            this.listener = listener;
        }

        @Override
        public int a() {
            return items.size();
        }

        // Headers have no id and use view type 0, icons use 1
        @Override
        public int c(int position) {
            if (items.get(position).id == null) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.a0 h(RecyclerView parent, int viewType) {
            View v;
            // Type 1 inflates the icon layout. Otherwise a bold white 18sp header TextView is
            // built and given the tvTitle id, so the holder can find it.
            if (viewType == 1) {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_point_icon, parent, false);
            } else {
                Context context = parent.getContext();
                TextView tv = new TextView(context);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                tv.setTypeface(null, Typeface.BOLD);
                tv.setPadding((int) GeoUtils.dpToPx(14.0F, context), (int) GeoUtils.dpToPx(21.0F, context), 0, 0);
                tv.setId(R.id.tvTitle);
                v = tv;
            }

            return new IconViewHolder(v);
        }

        @Override
        public void g(RecyclerView.a0 holder, int position) {
            final IconViewHolder ivh = (IconViewHolder) holder;
            final PointIcon pi = items.get(ivh.c());
            final boolean isHeader = items.get(position).id == null;
            if (isHeader) {
                ivh.title.setText(pi.nameData[0]);
            } else {
                // A 100 by 100 marker bitmap is built for the icon's id on every bind.
                ivh.icon.setImageBitmap(MarkerFactory.createScaledMarkerBitmap(100, 100, pi.id, "", ivh.icon.getContext()));
                ivh.title.setText(pi.nameData[1]);
                // Only icon rows get a click listener; header rows never get one.
                ivh.a.setOnClickListener(v -> {
                    //report the selected icon id
                    listener.accept(pi.id);
                });
            }
        }

        /**
         * Example with [H1, apple, H2, banana] and "ban": H1 is added, apple is skipped, H2 is
         * added and H1 is dropped, then banana is added, leaving [H2, banana]. With "zzz", only
         * the trailing H2 is left, and it is removed.
         */
        public void filter(String text) {
            items.clear();
            if (text != null && !text.isEmpty()) {
                for (PointIcon item : allItems) {
                    // Headers always pass; an icon stays only if its lowercased name contains the
                    // text.
                    if (item.id != null && !item.nameData[1].toLowerCase().contains(text))
                        continue;

                    items.add(item);
                    if (items.size() > 1 && //When collapsing the list item headers could repeat
                            item.id == null &&  //Find header
                            items.get(items.size() - 2).id == null) { //Check previous item being a header, too
                        // Two headers in a row mean the earlier group lost all its icons, so that
                        // header is removed.
                        items.remove(items.size() - 2);
                    }
                }
                if (items.size() > 0) { //Drop a trailing header that has no icons
                    final PointIcon lastItem = items.get(items.size() - 1);
                    if (lastItem.id == null) //Just check the end is not a header
                        items.remove(items.size() - 1);
                }
            } else {
                // Null or empty text restores the full snapshot.
                items.addAll(allItems);
            }

            d();
        }

        public static final class IconViewHolder extends RecyclerView.a0 {
            public ImageView icon;
            public TextView title;

            public IconViewHolder(View v) {
                super(v);
                // Header views have no iv child, so icon stays null for them and is only used for
                // icon rows.
                icon = v.findViewById(R.id.iv);
                title = v.findViewById(R.id.tvTitle);
            }
        }
    }
}
