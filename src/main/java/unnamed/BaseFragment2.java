package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellafen.susanin.R;

/**
 * The lists' base (tracks, routes, points): arguments, the action bar, the options menu with search,
 * groups and sort, and the sort dialog. Subclasses give the loader, the filter and the sort order
 * (each list names these hooks its own way; all are called).
 */
public abstract class BaseFragment2 extends Fragment implements BackPressHandler {
    public final String TAG = getClass().getSimpleName();
    public final String logTag = TAG;
    public final String tag = TAG;
    public View rootView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public int listPosition;
    public int tabPosition;
    /** WRITE_TREK_MESSAGE: a track is being recorded */
    public boolean mapMode;
    public boolean mapArgument;
    public boolean a0;
    public int groupId = -1;
    public int currentGroupId = -1;
    public ActionBarHolder actionBar;
    public Menu menu;
    public Menu optionsMenu;
    /** parent fragment manager */
    public FragmentManager fragmentManager;
    public FragmentManager d0;
    public boolean mCalled;
    public final CompositeDisposable disposables = new CompositeDisposable(0);

    public abstract int getSortOrder();

    public abstract void setSortOrder(int order);

    /** Loads the list again (the subclass's loader under its name); the observer is kept for disposal. */
    public Callback2 createTreksLoader() { return null; }
    public Callback2 loadTreks() { return null; }
    public Callback2 loadPoints() { return null; }

    /** Search text changed. */
    public void filter(String query) { }
    public void filterPoints(String query) { }

    /** The sort item: the subclass shows it only while its list has entries. */
    public void onPrepareOptionsMenu(MenuItem item) { }
    public void updateMenu(MenuItem item) { }
    public void prepareMenuItem(MenuItem item) { }

    @Override
    public boolean onBackPressed() { return true; }

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        fragmentManager = d0 = w();
        if (j != null) {
            listPosition = j.getInt("LIST_POSITION_KEY");
            tabPosition = j.getInt("TAB_POSITION_KEY");
            mapMode = mapArgument = a0 = j.getBoolean("WRITE_TREK_MESSAGE");
        }
        // Paired with the unregister in the lists' onDestroyView (N).
        EventBus.getDefault().register(this);
    }

    @Override
    public void L(Menu menu, MenuInflater inflater) {
        onCreateOptionsMenu(menu, inflater);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = this.optionsMenu = menu;
        menu.clear();
        MenuItem search = menu.add(Menu.NONE, R.id.search, 0, R.string.menu_search);
        android.widget.SearchView searchView = new android.widget.SearchView(l0());
        searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) { return true; }
            @Override public boolean onQueryTextChange(String newText) {
                filter(newText);
                filterPoints(newText);
                return true;
            }
        });
        search.setActionView(searchView);
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        menu.add(Menu.NONE, R.id.groups, 1, R.string.menu_groups).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItem sort = menu.add(Menu.NONE, R.id.itemSort, 2, R.string.menu_sort);
        onPrepareOptionsMenu(sort);
        updateMenu(sort);
        prepareMenuItem(sort);
    }

    @Override
    public boolean T(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    public boolean onOptionsItemSelected(MenuItem item) { return false; }

    /** Sort order 0 name, 1 distance, 2 oldest first, 3 newest first; the list reloads. */
    public void showSortDialog() {
        new AlertDialog.Builder(l0()).setTitle(R.string.menu_sort)
                .setSingleChoiceItems(R.array.list_sort_entries, getSortOrder(), (dialog, which) -> {
                    dialog.dismiss();
                    if (which == getSortOrder()) return;
                    setSortOrder(which);
                    for (Callback2 loader : new Callback2[]{createTreksLoader(), loadTreks(), loadPoints()}) {
                        if (loader != null) disposables.add(loader);
                    }
                }).show();
    }

    public void showSortOptions() { showSortDialog(); }

    public String getString(int resId, Object... args) { return C(resId, args); }

    public android.content.res.Resources getResources() { return y(); }
}
