/*
 * Shows stored routes in two paged child lists, "all" and "on the map", and keeps its in-memory
 * route lists, the database and those children in step. loadTreks runs a loader on
 * ServiceRegistry.registry and delivers results on the main scheduler, and onCreateView and
 * refresh events both trigger it. filter narrows allRoutes into routes and then reloads through
 * loadRoutes. renameRoute writes the new name to the database, patches both lists and notifies
 * both children. onDestroyView disposes the pending loads, and a back press that no child consumes
 * swaps in a MapFragment.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.util.ArrayList;

public class TrekListFragment extends BaseFragment2 {
    /**
     * List position given to whichever tab was not the initially selected one.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Child lists created in onCreateView; whether mapTreksList is empty decides if the tab bar is
     * shown.
     */
    public TrekListFragment3 allTreksList;
    public TrekListFragment3 mapTreksList;

    /**
     * routes holds what is displayed and may be a filtered subset, while allRoutes is the full set
     * that filter reads. showEmptyState(true) sets both to null, and filter and renameRoute need
     * both to be non-null.
     */
    public ArrayList<StoredRecord> routes;
    public ArrayList<StoredRecord> allRoutes;

    /**
     * Only checked and disposed in onDestroyView, which also resets both child selections when it
     * is set.
     */
    public SubscriptionHolder subscription;

    /**
     * Each branch also checks the current visibility, so hiding only runs while the bar is VISIBLE
     * and showing only while it is GONE; repeated calls with the same state do nothing.
     */
    public final void updateTabsVisibility() {
        Log.d(tag, "checkAndShowTabs: ");
        final AppBarLayout layout = rootView.findViewById(R.id.appBar);

        if (mapTreksList.treks.isEmpty() && layout.getVisibility() == View.VISIBLE) {
            layout.b(false, true, true);

            // Hide the app bar once the collapse animation has run
            new Handler(Looper.getMainLooper()).postDelayed(() -> layout.setVisibility(View.GONE), 300);


        } else if (!mapTreksList.treks.isEmpty() && layout.getVisibility() == View.GONE) {

            layout.setVisibility(View.VISIBLE);
            layout.b(true, true, true);
        }

        // Tab labels use each child's current count; for example, 12 and 3 are formatted into the
        // two string resources.
        if (!mapTreksList.treks.isEmpty()) {
            tabLayout.g(0).b(getString(R.string.all_format, allTreksList.treks.size()));
            tabLayout.g(1).b(getString(R.string.on_the_map_format, mapTreksList.treks.size()));
        }
    }

    /**
     * Posts code 8 on the event bus, then runs SavedPointsTask2 over list on the background
     * scheduler and sends results on the main scheduler to callback; errors go to ErrorLogger. The
     * observer is added to disposables so onDestroyView cancels it.
     */
    public final void loadRoutes(ArrayList list, final Consumer2 callback) {
        SharedHelpers.postCode(8, EventBus.getDefault());
        ObserveOnSource source = new ObserveOnSource<>(
            new Observable2<>(new SavedPointsTask2(1, list)).subscribeOn(ServiceRegistry.registry),
            MainScheduler.getMainScheduler());
        ConsumerObserver observer = new ConsumerObserver<>(new CallbackWrapper(callback, 1), new ErrorLogger(2));
        source.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final int getSortOrder() {
        Context context = u();
        float scale = CompareHelper.scale;
        // Returns 3 when no order has been saved yet.
        return context.getSharedPreferences(androidx.preference.e.b(context), Context.MODE_PRIVATE).getInt("PREF_ROUTES_ORDER", 3);
    }

    @Override
    public final void setSortOrder(int order) {
        Context context = u();
        float scale = CompareHelper.scale;
        // apply makes the new value visible in memory at once and writes it to disk in the
        // background.
        context.getSharedPreferences(androidx.preference.e.b(context), Context.MODE_PRIVATE)
            .edit()
            .putInt("PREF_ROUTES_ORDER", order)
            .apply();
    }

    /**
     * Child lists use the same LIST_POSITION_KEY key for their own start position.
     */
    public static TrekListFragment newInstance(int listPosition, int tabPosition, boolean writeTrekMessage) {
        TrekListFragment fragment = new TrekListFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("WRITE_TREK_MESSAGE", writeTrekMessage);
        bundle.putInt("LIST_POSITION_KEY", listPosition);
        bundle.putInt("TAB_POSITION_KEY", tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built only once and reused afterwards; the reload below still runs on every
        // call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_treks, container, false);

            FloatingActionButton btnAdd = rootView.findViewById(R.id.btnAdd);
            btnAdd.o();

            btnAdd.setOnClickListener(new ClickDispatcher2(16, this));

            // Only the initially selected tab gets the saved position; for example, tabPosition 1
            // and listPosition 7 give the all list 0 and the map list 7.
            int positionAll = (tabPosition == 0) ? listPosition : DEFAULT_POSITION;
            TrekListFragment3 allList = new TrekListFragment3();
            Bundle allArgs = new Bundle();
            allArgs.putInt("LIST_POSITION_KEY", positionAll);
            allList.setArguments(allArgs);
            allTreksList = allList;
            int positionMap = (tabPosition == 1) ? listPosition : DEFAULT_POSITION;
            TrekListFragment3 mapList = new TrekListFragment3();
            Bundle mapArgs = new Bundle();
            mapArgs.putInt("LIST_POSITION_KEY", positionMap);
            mapList.setArguments(mapArgs);
            mapTreksList = mapList;

            // Set before the pager adapter attaches the children.
            allTreksList.presenter = this;
            mapTreksList.presenter = this;

            viewPager = rootView.findViewById(R.id.pager);
            tabLayout = rootView.findViewById(R.id.tabs);
            viewPager.setAdapter(new TreksPagerAdapter(this, t()));
            tabLayout.setupWithViewPager(viewPager);

            // Runs after setupWithViewPager so the selected tab follows the page.
            viewPager.setCurrentItem(tabPosition);

            q0(true);
            actionBar = ((BaseActivity) s()).getSupportBar();
            if (actionBar != null) actionBar.show();
        }

        disposables.add(loadTreks());
        return rootView;
    }



    @Override
    public final Callback2 loadTreks() {
        EventBus.getDefault().post(new TaggedValue(8));
        Context context = u();
        float scale = CompareHelper.scale;
        ObserveOnSource source = new ObserveOnSource<>(
            new Observable2<>(new RouteListLoader(1, context)).subscribeOn(ServiceRegistry.registry),
            MainScheduler.getMainScheduler());
        ConsumerObserver observer = new ConsumerObserver<>(new DataCallbackWrapper(9, this), new ErrorCallback(7, this));
        source.subscribe(observer);
        return observer;
    }

    /**
     * Page 0 notifies mapTreksList and any other page notifies allTreksList.
     */
    public final void refreshList(int routeId) {
        (viewPager.getCurrentItem() == 0 ? mapTreksList : allTreksList).notifyTrekRemoved(routeId);
    }

    /**
     * Updates the name column of row id in ROUTE_DESCRIPTION_TABLE, then walks routes while
     * position counts the records before the match. If id is not in routes, only the database
     * changes, but both children are still notified.
     */
    public final void renameRoute(int id, String name) {

        SQLiteOpenHelper databaseHelper = new TrekDatabaseHelper(s());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        db.update("ROUTE_DESCRIPTION_TABLE", cv, SharedHelpers.concatInt("id = ", id), null);
        db.close();
        databaseHelper.close();
        int position = 0;

        for (StoredRecord route : routes) {
            if (route.id != id) {
                position++;
                continue;
            }
            route.name = name;

            // When a filter is active the positions differ, so look the route up by id
            if (allRoutes.size() != routes.size()) {
                for (StoredRecord record : allRoutes) {
                    if (record.id != id) {
                        continue;
                    }
                    record.name = name;
                    break;
                }
            } else {
                // Equal sizes are taken to mean the same order; for example, a match at index 2 of
                // routes updates allRoutes.get(2).
                allRoutes.get(position).name = name;
            }

            break;
        }

        // Both children are told, whichever tab is showing.
        allTreksList.notifyTrekRemoved(id);
        mapTreksList.notifyTrekRemoved(id);

    }


    @Override
    public final void onDestroyView() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
            allTreksList.resetSelection(true);
            mapTreksList.resetSelection(true);
        }
        // Clearing cancels pending loads, and unregistering stops refresh events from reaching a
        // destroyed view.
        disposables.clear();
        EventBus.getDefault().unregister(this);
        mCalled = true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Log.d(tag, "onOptionsItemSelected: ");
        // The groups item is consumed with only a log line; unknown items return false so other
        // handlers can take them.
        if (item.getItemId() == R.id.groups) {
            Log.d(tag, "onOptionsItemSelected: " + item.getTitle());
            return true;
        } else if (item.getItemId() == R.id.itemSort) {
            Log.d(tag, "onOptionsItemSelected: " + item.getTitle());
            showSortDialog();
            return true;
        }

        return false;
    }

    @Override
    public final boolean onBackPressed() {
        // The first child that handles the back press ends it here. Otherwise a new MapFragment is
        // placed in R.id.container under MAP_TAG and kept on the activity when it is a
        // MainActivity. Both paths return false.
        for (Fragment frag : t().<Fragment>getFragments()) {
            if (frag instanceof BackPressHandler && ((BackPressHandler) frag).onBackPressed()) {
                Log.d(tag, "onBackPressed: loop " + frag.getClass().getSimpleName());
                q0(true);
                return false;
            }
        }
        Log.d(tag, "onBackPressed: loop end");
        MapFragment mapFragment = MapFragment.newInstance(null, mapArgument, false, null, 0);
        if (s() instanceof MainActivity) {
            ((MainActivity) s()).mapFragment = mapFragment;
        }
        FragmentManager manager = fragmentManager;
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
        transaction.f(R.id.container, mapFragment, "MAP_TAG");
        transaction.h();

        return false;
    }







    @Override
    public final void updateMenu(MenuItem item) {
        // Left unchanged while routes is null, either before the first load or after the empty
        // state.
        if (routes != null) {
            item.setVisible(!routes.isEmpty());
        }
    }

    /**
     * true shows the empty view, clears and nulls both route lists, and hides search if the menu
     * has it; false only hides the empty view.
     */
    public final void showEmptyState(boolean isEmpty) {

        View view = rootView.findViewById(R.id.viewEmptyList);
        if (isEmpty) {
            view.setVisibility(View.VISIBLE);

            if (routes != null) {
                routes.clear();
            }
            if (allRoutes != null) {
                allRoutes.clear();
            }
            routes = null;
            allRoutes = null;

            Button emptyButton = rootView.findViewById(R.id.empty_item_button);
            TextView textView = rootView.findViewById(R.id.empty_item_message);
            textView.setText(R.string.empty_list_route_message);
            emptyButton.setVisibility(View.GONE);

            if (optionsMenu != null && optionsMenu.findItem(R.id.search) != null) {
                optionsMenu.findItem(R.id.search).setVisible(false);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }





    @EventSubscriber
    public void onEvent(RefreshRequestEvent refreshRequestEvent) {
        // Only a request with refresh set reloads; the load joins disposables so it is cancelled
        // with the view.
        if (refreshRequestEvent.refresh) {
            disposables.add(loadTreks());
        }
    }

    @Override
    public final void filter(String query) {
        ArrayList<StoredRecord> filteredRoutes = new ArrayList<>();

        String loweCaseQuery = query.toLowerCase().trim();

        for (StoredRecord route : allRoutes) {
            if ((route.name != null && route.name.toLowerCase().contains(loweCaseQuery)) ||
                (route.path != null && route.path.toLowerCase().contains(loweCaseQuery))) {
                filteredRoutes.add(route);
            }
        }

        routes.clear();
        routes.addAll(filteredRoutes);

        loadRoutes(routes, new DispatchingConsumer3(8, this));


    }
}
