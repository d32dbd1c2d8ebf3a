/*
 * A fragment that shows saved treks on two tabs, all treks and treks marked for the map, scoped to
 * the trek group whose id is kept in preferences, where -1 means all treks. createTreksLoader runs
 * a TrackLoader in the background and delivers results on the main scheduler. onDataLoaded copies
 * the results into unfilteredTrekList (everything loaded) and trekList (what the search filter
 * leaves), and both are changed by filter, rename and remove. Event-bus handlers react to item
 * clicks, group picks and refresh requests, and a selection mode collects treks that can be moved
 * into a group stored in SQLite. Each background subscription goes into disposables.
 */
package com.pellafen.susanin.views.lists;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ValueHolder;
import unnamed.MainScheduler;
import unnamed.GroupIdEvent;
import unnamed.ActionModeHelper;
import unnamed.ClickDispatcher2;
import unnamed.BackPressHandler;
import unnamed.ObservableSubscribeOn;
import unnamed.TaggedValue;
import unnamed.ItemClickEvent;
import unnamed.EventBus;
import unnamed.ListCallbackAdapter;
import unnamed.TrekAdapter;
import unnamed.BackgroundTask;
import unnamed.TabPagerAdapter;
import unnamed.RefreshRequestEvent;
import unnamed.GroupTrekFragment;
import unnamed.CallbackWrapper;
import unnamed.MapFragment;
import unnamed.Callback2;
import unnamed.TrekListFragment2;
import unnamed.CallbackAdapter;
import unnamed.TrekDatabaseHelper;
import unnamed.TrackLoader;
import unnamed.TrekDescriptionFragment;
import unnamed.DualArgConsumer;
import unnamed.MultiTaskHandler;
import unnamed.BaseObservable;
import unnamed.DefaultErrorHandler;
import unnamed.Scheduler2;
import unnamed.SharedHelpers;
import unnamed.Observable2;
import unnamed.BaseActivity;
import unnamed.Consumer2;
import unnamed.ServiceRegistry;
import unnamed.GridLayoutManagerRef;
import unnamed.BaseFragment2;
import unnamed.ConsumerSingleObserver;
import unnamed.GroupItemEvent;
import unnamed.DispatchingConsumer3;
import unnamed.ObservableObserveOn;
import unnamed.EventSubscriber;

public class ListTrekFragment extends BaseFragment2 {

    /**
     * Every trek from the last load, in loader order; filter reads from it and never narrows it,
     * so clearing the search can restore the full list.
     */
    public ArrayList<GridLayoutManagerRef> unfilteredTrekList;
    /**
     * The visible subset after filtering; this same list object is cleared and refilled, never
     * replaced, once onDataLoaded has created it.
     */
    public ArrayList<GridLayoutManagerRef> trekList;
    public GroupTrekFragment groupsFragment;
    public TrekListFragment2 allTreksFragment;
    public TrekListFragment2 mapTreksFragment;
    public Integer pendingGroupId;
    public static final int DEFAULT_POSITION = 0;
    public ActionModeHelper actionMode;
    /**
     * Treks chosen for moving into a group, keyed by their position as a string; the ValueHolder
     * handler consumes it and resets it to null.
     */
    public Map<String, GridLayoutManagerRef> selectedItems;

    /**
     * Packs the three values into one Bundle under fixed keys, which the fragment reads back by
     * the same key names, and passes it to p0.
     */
    public static ListTrekFragment newInstance(int listPosition, int tabPosition, boolean state) {
        ListTrekFragment fragment = new ListTrekFragment();
        Bundle args = new Bundle();
        args.putBoolean("WRITE_TREK_MESSAGE", state);
        args.putInt("LIST_POSITION_KEY", listPosition);
        args.putInt("TAB_POSITION_KEY", tabPosition);
        fragment.p0(args);
        return fragment;
    }

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);

        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(u());
        groupId = sPref.getInt("PREF_CURRENT_GROUP_TREK_ID", -1);
    }

    @Override
    public View M(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The view tree and both tab fragments are built only once; a later call reuses
            // rootView but still starts a fresh loader below.
            rootView = inflater.inflate(R.layout.fragment_treks, container, false);
            //Инициализируем директории и непосредственно список треков
            //Если пользователь находился в одной из вкладок
            int allTreksListPosition = 0;
            // Only the tab that was open gets the saved scroll position; for example tabPosition 1
            // with listPosition 5 gives the all tab 0 and the map tab 5.
            if (tabPosition == 0)
                allTreksListPosition = listPosition;
            allTreksFragment = new TrekListFragment2();
            Bundle allTreksArgs = new Bundle();
            allTreksArgs.putInt("LIST_POSITION_KEY", allTreksListPosition);
            allTreksFragment.p0(allTreksArgs);
            int mapTreksListPosition = 0;
            if (tabPosition == 1)
                mapTreksListPosition = listPosition;
            mapTreksFragment = new TrekListFragment2();
            Bundle mapTreksArgs = new Bundle();
            mapTreksArgs.putInt("LIST_POSITION_KEY", mapTreksListPosition);
            mapTreksFragment.p0(mapTreksArgs);
            //Добавляем фрагменты на вкладки
            viewPager = rootView.findViewById(R.id.pager);
            tabLayout = rootView.findViewById(R.id.tabs);
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, t());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(tabPosition);
            q0(true);
            actionBar = ((BaseActivity) s()).getActionBarHolder();
            if (actionBar != null) {
                String groupTitle;
                // Only a positive id is looked up; -1 (all treks) and 0 go straight to the generic
                // all-treks title.
                if (groupId > 0) {
                    // запрос к бд
                    SQLiteOpenHelper dbHelper = new TrekDatabaseHelper(s());
                    SQLiteDatabase database = dbHelper.getWritableDatabase();
                    Cursor cursor = database.query(
                            "GROUP_TREKS_TABLE",
                            new String[]{"name"},
                            "id =? ",
                            new String[]{String.valueOf(groupId)},
                            null, null, null);
                    // A group id with no matching row, such as a group deleted since it was saved,
                    // falls back to the all-treks title instead of failing.
                    if (cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex("name");
                        groupTitle = cursor.getString(nameIndex);
                        cursor.close();
                    } else {
                        // в таблице с группами ничего нет, подставить все треки
                        cursor.close();
                        groupTitle = B(R.string.group_all_title_treks);
                    }
                    database.close();
                    dbHelper.close();
                } else {
                    groupTitle = B(R.string.group_all_title_treks);
                }
                actionBar.setTitle(groupTitle);
            }
        }
        // Runs on every call, even when the view is reused, so the list is reloaded each time the
        // view is requested.
        disposables.b(createTreksLoader());
        return rootView;
    }

    @Override
    public void N() {
        EventBus.getDefault().k(this);
        ActionModeHelper actionMode = this.actionMode;
        // An open selection mode is ended here, and both tabs have their selection marks cleared
        // so no item stays highlighted.
        if (actionMode != null) {
            actionMode.finish();
            this.actionMode = null;
            allTreksFragment.clearSelection(true);
            mapTreksFragment.clearSelection(true);
        }
        disposables.e();
        I = true;
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder event) {
        // Handles the chosen target group: each selected trek gets that group id written to its
        // groups column, matched by position, one update per id.
        final int targetGroupId = event.wrapped.id;
        if (selectedItems != null) {
            // добавить id группы в бд
            SQLiteOpenHelper dbHelper = new TrekDatabaseHelper(u());
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("groups", targetGroupId);
            Set<String> ids = selectedItems.keySet();
            for (String id : ids) {
                database.update("treksDescriptionTable", values, "position =? ", new String[]{id});
                Log.d(logTag, "addItemsToGroup: id = " + id);
            }

            values.clear();
            database.close();
            dbHelper.close();
            // закрываем GroupFragmentList, наблюдаем анимацию закрытия
            q0(true);
            groupsFragment.animateSelfRemoving();

            Log.d(logTag, "addItemsToGroup: first part end");
            // Treks leave the visible list only when a specific group other than the target is
            // open; for example groupId 4 and target 7 removes them, while groupId -1 keeps them
            // because all treks are still shown.
            if (groupId > -1 && groupId != targetGroupId) {
                // мы не во всех трэках, удаляем айтем
                removeItems(ids);
            }
            selectedItems = null;
        }
    }

    /**
     * Parses the string ids and sorts them ascending, then walks trekList and unfilteredTrekList
     * with one pointer into the sorted ids each, which only matches if both lists are ordered by
     * ascending position.
     */
    public final void removeItems(Set<String> ids) {
        Log.d(logTag, "removeItemsFromList: start");
        int size = ids.size();
        int[] intIDs = new int[size];
        int counter = 0;
        for (String xx : ids) {
            Log.d(logTag, "removeItemsFromList: first loop");
            intIDs[counter++] = Integer.parseInt(xx);
        }

        // Example: ids {"7","3"} become [3,7]; with trekList positions [3,5,7] the 3 is removed at
        // index 0, 5 moves the index to 1, and 7 is removed at index 1.
        Arrays.sort(intIDs);
        int thread = 0;
        int map = 0;
        int index = 0;
        // удалим из внутреннего списка
        Iterator<GridLayoutManagerRef> mapIterator = trekList.iterator();
        Iterator<GridLayoutManagerRef> threadIterator = unfilteredTrekList.iterator();

        // The visible list and the adapter are both changed here so the all tab's adapter stays in
        // step with trekList.
        while (map < size && mapIterator.hasNext()) {
            Log.d(logTag, "removeItemsFromList: second loop");
            // index counts only kept items, so it is the adapter position of the next element even
            // after earlier removals.
            if (mapIterator.next().position == intIDs[map]) {
                mapIterator.remove();
                map++;
                TrekAdapter adapter = allTreksFragment.adapter;
                adapter.f(index);
                adapter.e(index, adapter.a());
            } else {
                index++;
            }
        }
        // Same walk on the unfiltered list, without adapter calls; this loop advances no index
        // because nothing is displayed from this list.
        while (thread < size && threadIterator.hasNext()) {
            Log.d(logTag, "removeItemsFromList: thread loop");
            if (threadIterator.next().position == intIDs[thread]) {
                threadIterator.remove();
                thread++;
            }
        }

        // Tab counts, app bar visibility and the empty view are recalculated after removal, since
        // the map tab may now be empty.
        checkAndShowTabs();
        updateEmptyView(trekList.isEmpty());
    }

    @Override
    public final void filter(String newText) {
        ArrayList<GridLayoutManagerRef> trekListFiltered = new ArrayList<>();
        // Matching ignores case and surrounding spaces; an empty query matches every trek because
        // every string contains "".
        newText = newText.toLowerCase().trim();

        for (GridLayoutManagerRef model : unfilteredTrekList) {
            final String text = model.name.toLowerCase();
            final String disc = model.description.toLowerCase();

            // A trek is kept if the query occurs in either its name or its description.
            if (text.contains(newText) || disc.contains(newText)) {
                trekListFiltered.add(model);
            }
        }
        // Refilled in place rather than reassigned, so any holder of the trekList reference sees
        // the filtered contents.
        trekList.clear();
        trekList.addAll(trekListFiltered);
        loadTreks(trekList, new ListCallbackAdapter(this, 0));
    }

    /**
     * Posts code 8 to the event bus, then runs BackgroundTask on the background scheduler over the
     * given list and hands its result to the callback on the main scheduler; the observer is added
     * to disposables so it is torn down with the fragment's other subscriptions.
     */
    public final void loadTreks(ArrayList list, Consumer2 callback) {
        SharedHelpers.postCode(8, EventBus.getDefault());
        BackgroundTask task = new BackgroundTask(2, list);
        ObservableSubscribeOn subscribeOn = new Observable2<>(task).subscribeOn(ServiceRegistry.backgroundScheduler);
        Scheduler2 scheduler = MainScheduler.get();
        BaseObservable observable = new ObservableObserveOn<>(subscribeOn, scheduler);
        CallbackWrapper wrapper = new CallbackWrapper(callback, 5);
        DefaultErrorHandler errorHandler = new DefaultErrorHandler(2);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(wrapper, errorHandler);
        observable.subscribe(observer);
        disposables.b(observer);
    }

    /**
     * Loaded data replaces the contents of both lists with the same items, then goes through
     * loadTreks with the variant-1 callback, and the empty view is shown when nothing was loaded.
     */
    public void onDataLoaded(ArrayList<GridLayoutManagerRef> items) {
        Log.d(logTag, "onLoadFinished: data != null data size = " + items.size());

        MenuItem tmpSearchMenu = null;
        if (menu != null)
            tmpSearchMenu = menu.findItem(R.id.search);

        // The search item is re-shown on each load because updateEmptyView hides it when a load
        // comes back empty.
        if (tmpSearchMenu != null) {
            menu.findItem(R.id.search).setVisible(true);
        }

        // Both lists are created together on the first load and reused afterwards, so the filtered
        // and unfiltered lists start each load identical.
        if (trekList != null && unfilteredTrekList != null) {
            trekList.clear();
            unfilteredTrekList.clear();
        } else {
            unfilteredTrekList = new ArrayList<>();
            trekList = new ArrayList<>();
        }
        trekList.addAll(items);
        unfilteredTrekList.addAll(items);
        loadTreks(trekList, new ListCallbackAdapter(this, 1));
        updateEmptyView(items.size() <= 0);
    }

    /**
     * When the list is empty both internal lists are also cleared, so a later filter cannot bring
     * back items that are no longer shown.
     */
    public final void updateEmptyView(boolean isEmptyTreks) {
        //Find empty view
        View emptyView = rootView.findViewById(R.id.viewEmptyList);

        if (isEmptyTreks) {
            emptyView.setVisibility(View.VISIBLE);
            // чистим внутренний список
            if (trekList != null)
                trekList.clear();
            if (unfilteredTrekList != null)
                unfilteredTrekList.clear();

            // The button is hidden in the all-treks view and shown only inside a group, where the
            // click goes to ClickDispatcher2 with code 15.
            Button emptyButton = (Button) rootView.findViewById(R.id.empty_item_button);
            //если мы в таблицах "все треки"
            if (groupId == -1) {
                TextView emptyMessage = (TextView) rootView.findViewById(R.id.empty_item_message);
                emptyMessage.setText(R.string.empty_list_trak_message);
                emptyButton.setVisibility(View.GONE);
            }
            //если мы находимся в группе треков
            else {
                TextView emptyMessage = (TextView) rootView.findViewById(R.id.empty_item_message);
                emptyMessage.setText(R.string.empty_list_trek_message_group);
                emptyButton.setVisibility(View.VISIBLE);
                emptyButton.setText(R.string.empty_item_button_trek);
                emptyButton.setOnClickListener(v -> {
                    //Запускаем фрагмент при нажатии на кнопку
                    new ClickDispatcher2(15, this).onClick(v);
                });
            }
            // Search is hidden when there is nothing to search; onDataLoaded shows it again on the
            // next load.
            if (menu != null) {
                MenuItem tmpSearchMenu2 = menu.findItem(R.id.search);
                if (tmpSearchMenu2 != null) {
                    menu.findItem(R.id.search).setVisible(false);
                }
            }
        } else emptyView.setVisibility(View.GONE);
    }

    @EventSubscriber
    public void onEvent(GroupIdEvent groupIdEvent) {
        pendingGroupId = groupIdEvent.groupId;
    }

    @EventSubscriber
    public void onEvent(RefreshRequestEvent refreshRequest) {
        if (refreshRequest.refresh)
            disposables.b(createTreksLoader());
    }

    @EventSubscriber
    public void onEvent(GroupItemEvent event) {
        Log.d(logTag, "onEvent: GroupItemModel");
        // Switching group updates the title, closes the group picker, saves the new id so K
        // restores it next time, and reloads the list for that group.
        actionBar.setTitle(event.name);
        if (groupsFragment != null) {
            groupsFragment.animateSelfRemoving();
            groupsFragment = null;
        }

        groupId = event.id;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(u());
        preferences.edit().putInt("PREF_CURRENT_GROUP_TREK_ID", groupId).apply();
        disposables.b(createTreksLoader());
        q0(true);
    }

    /**
     * The app bar holding the tabs is shown only while the map tab has items; when hiding, GONE is
     * set 300 ms after b is called instead of at once.
     */
    public final void checkAndShowTabs() {
        Log.d(logTag, "checkAndShowTabs: ");
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appBar);
        if (mapTreksFragment.items.isEmpty()) {
            if (appBarLayout.getVisibility() == View.VISIBLE) {
                appBarLayout.b(false, true, true);
                new Handler().postDelayed(() -> appBarLayout.setVisibility(View.GONE), 300L);
            }
        } else {
            if (appBarLayout.getVisibility() == View.GONE) {
                appBarLayout.setVisibility(View.VISIBLE);
                appBarLayout.b(true, true, true);
            }
        }
        // Tab titles get counts only while the map tab is non-empty; for example 12 treks with 3
        // on the map format as all 12 and on-the-map 3.
        if (!mapTreksFragment.items.isEmpty()) {
            TabLayout.Tab hideTab = tabLayout.g(0);
            hideTab.b(C(R.string.all_format, allTreksFragment.items.size()));

            TabLayout.Tab showTab = tabLayout.g(1);
            showTab.b(C(R.string.on_the_map_format, mapTreksFragment.items.size()));
        }
    }


    @Override
    public final void onPrepareOptionsMenu(MenuItem item) {
        // The item is visible only when the list has entries; before the first load trekList is
        // null and the item is left as it was.
        if (trekList != null) {
            item.setVisible(!trekList.isEmpty());
        }
    }

    @Override
    public final boolean T(MenuItem item) {
        Log.d(logTag, "onOptionsItemSelected: ");
        if (item.getItemId() == R.id.groups) {
            Log.d(logTag, "onOptionsItemSelected: " + item.getTitle());
            showGroups(null);
            return true;
        } else if (item.getItemId() == R.id.itemSort) {
            Log.d(logTag, "onOptionsItemSelected: " + item.getTitle());
            showSortOptions();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        //Launch loop to loop all child fragments
        List<Fragment> fragments = t().I();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof BackPressHandler) {
                    if (((BackPressHandler) fragment).onBackPressed()) {
                        Log.d(logTag, "onBackPressed: loop " + fragment.getClass().getSimpleName());
                        q0(true);
                        return false;
                    }
                }
            }
        }
        Log.d(logTag, "onBackPressed: loop end");
        //Go back to map fragment
        MapFragment mapFragment = MapFragment.newInstance(
                null,
                mapMode,
                false, null, 0);

        // The new map fragment is also stored on MainActivity, when that is the host, so the
        // activity holds the fragment now in the container.
        if (s() instanceof MainActivity) {
            ((MainActivity) s()).mapFragment = mapFragment;
        }

        a transaction = new a(fragmentManager);
        transaction.f(R.id.container, mapFragment, "MAP_TAG");
        transaction.h();

        return false;
    }

    /**
     * Opens the group picker over the container with top and bottom animations; selectedTreks goes
     * to the transaction alongside the fragment.
     */
    public final void showGroups(String selectedTreks) {
        groupsFragment = new GroupTrekFragment();
        a transaction = new a(t());
        transaction.b = R.anim.enter_from_top;
        transaction.c = R.anim.exit_to_bottom;
        transaction.d = 0;
        transaction.e = 0;
        transaction.e(R.id.container, groupsFragment, selectedTreks, 1);
        transaction.d();
        transaction.h();
        q0(false);
    }

    /**
     * Refreshes the trek in whichever tab is open: tab 0 is the all list, any other tab the map
     * list.
     */
    public final void updateCurrentList(int position) {
        ((viewPager.getCurrentItem() == 0) ? allTreksFragment : mapTreksFragment).refreshItem(position);
    }

    @EventSubscriber
    public void onEvent(ItemClickEvent event) {
        // In selection mode every click toggles selection; otherwise clickType picks the action: 0
        // opens the trek on the map, 1 opens its description, 2 starts selection mode, 3 toggles
        // its map marker, and any other value is ignored.
        final int CLICK_TYPE = event.clickType;
        Log.d(logTag, "getItemClick: CLICK_TYPE = " + CLICK_TYPE);
        if (actionMode != null) {
            ActionModeHelper actionMode = this.actionMode; // ending the mode below nulls the field
            final GridLayoutManagerRef selectedItem = event.owner;
            // нужна отметка
            final String stringKey = String.valueOf(selectedItem.position);
            // Selection is keyed by position as a string, so clicking the same trek twice removes
            // it again.
            if (actionMode.selected.containsKey(stringKey)) {
                actionMode.selected.remove(stringKey);
            } else {
                actionMode.selected.put(stringKey, selectedItem);
            }
            // Removing the last selected trek ends the mode; otherwise the title shows the number
            // selected.
            if (actionMode.selected.size() == 0) {
                actionMode.mode.finish();
            } else {
                actionMode.mode.setTitle(String.valueOf(actionMode.selected.size()));
            }

            // The extra menu item stays visible only while exactly one trek is selected; with two
            // or more it is hidden.
            boolean val = actionMode.selected.size() < 2;
            actionMode.menuItem.setVisible(val);

            updateCurrentList(event.owner.position);
        } else {
            if (CLICK_TYPE == 0) {
                //show track fragment
                final String key = String.valueOf(event.owner.position);
                MapFragment mapTrakFragment = MapFragment.newInstance(
                        key,
                        mapMode,
                        MainActivity.isLoading,
                        null, 0);

                if (s() instanceof MainActivity) {
                    ((MainActivity) s()).mapFragment = mapTrakFragment;
                }

                a transaction = new a(fragmentManager);
                transaction.f(R.id.container, mapTrakFragment, "MAP_TRAK_TAG");
                transaction.h();

                // The clicked row's list position and the current tab index are written onto the
                // new map fragment after the transaction call.
                mapTrakFragment.listPosition = event.position;
                mapTrakFragment.trekId = viewPager.getCurrentItem();

                GridLayoutManagerRef selectedGridItem = event.owner;
                boolean containsInMap = false;
                for (GridLayoutManagerRef item : mapTreksFragment.items) {
                    if (item.position == selectedGridItem.position) {
                        containsInMap = true;
                        break;
                    }
                }
                // A trek already on the map tab ends here; one not on it continues into the marker
                // block below with its current selected flag.
                if (containsInMap) {
                    return;
                }
            } else if (CLICK_TYPE == 1) {
                //show options
                final GridLayoutManagerRef selectedItem = event.owner;
                TrekDescriptionFragment descriptionFragment = new TrekDescriptionFragment();
                Bundle args = new Bundle();
                args.putString("position", String.valueOf(selectedItem.position));
                descriptionFragment.p0(args);
                a transaction = new a(t());
                transaction.f(R.id.container, descriptionFragment, "description");
                transaction.d();
                transaction.h();

                // The description fragment's listener is built from this fragment and the clicked
                // trek, so its changes can be applied back to that list item.
                descriptionFragment.colorWidthListener = new DualArgConsumer(3, this, selectedItem);

                q0(false);
                return;
            } else if (CLICK_TYPE == 2) {
                // long click
                GridLayoutManagerRef selectedItem = event.owner;
                // Both adapters enter selection mode together, so selection marks show on
                // whichever tab is open.
                actionMode = new ActionModeHelper(
                        s(),
                        selectedItem,
                        new DispatchingConsumer3(7, this));
                allTreksFragment.adapter.selectionMode = true;
                mapTreksFragment.adapter.selectionMode = true;
                updateCurrentList(selectedItem.position);
                return;
            } else if (CLICK_TYPE != 3) {
                return;
            }

            // Reached for click type 3 and for type 0 when the trek was not yet in the map tab;
            // the item's selected flag decides whether its marker is removed or added.
            GridLayoutManagerRef selectedItem = event.owner;
            if (!selectedItem.selected) {
                //Remove marker
                TrekListFragment2 mapFragment = mapTreksFragment;
                //Find mapTree in list
                int index = -1;
                // The map list is searched by position, not by object, because the same trek can
                // be a different object in each tab's list.
                for (int i = 0; i < mapFragment.items.size(); i++) {
                    GridLayoutManagerRef item2 = mapFragment.items.get(i);
                    if (item2.position == selectedItem.position) {
                        index = i;
                        break;
                    }
                }
                if (index > -1) {
                    mapFragment.items.remove(index);
                    mapFragment.adapter.f(index);
                    mapFragment.adapter.e(index, mapFragment.adapter.a());
                }
                updateCurrentList(selectedItem.position);

                if (mapTreksFragment.items.isEmpty()) {
                    tabLayout.g(0).a();
                }
            } else {
                //Add new marker
                mapTreksFragment.items.add(selectedItem);
                mapTreksFragment.adapter.d();
            }

            // The flag is copied into the unfiltered list so a later filter rebuild keeps the
            // trek's map state.
            for (GridLayoutManagerRef model : unfilteredTrekList) {
                if (model.position == selectedItem.position) {
                    model.selected = selectedItem.selected;
                    break;
                }
            }

            checkAndShowTabs();
        }
    }

    /**
     * Saves the new name to treksDescriptionTable for that position, then updates the in-memory
     * copies and refreshes the trek in both tabs.
     */
    public final void renameItem(int pos, String newName) {
        SQLiteOpenHelper dbHelper = new TrekDatabaseHelper(s());
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", newName);

        database.update("treksDescriptionTable", values, "position = " + pos, null);
        database.close();
        dbHelper.close();

        int index = 0;
        for (GridLayoutManagerRef item : trekList) {
            if (item.position == pos) {
                item.name = newName;

                // When no filter has removed items the two lists match index for index, so the
                // same index is used; otherwise the unfiltered list is searched by position.
                if (unfilteredTrekList.size() == trekList.size())
                    unfilteredTrekList.get(index).name = newName;
                else {
                    for (GridLayoutManagerRef unFItem : unfilteredTrekList) {
                        if (unFItem.position == pos) {
                            unFItem.name = newName;
                            break;
                        }
                    }
                }
                break;
            }
            index++;
        }
        allTreksFragment.refreshItem(pos);
        mapTreksFragment.refreshItem(pos);
    }

    @Override
    public final Callback2 createTreksLoader() {
        EventBus.getDefault().e(new TaggedValue(8));
        TrackLoader loader = new TrackLoader(u(), groupId, 1);
        ObservableSubscribeOn subscribeOn = new Observable2<>(loader).subscribeOn(ServiceRegistry.backgroundScheduler);
        Scheduler2 scheduler = MainScheduler.get();
        BaseObservable observable = new ObservableObserveOn<>(subscribeOn, scheduler);
        CallbackAdapter onLoaded = new CallbackAdapter(12, this);
        MultiTaskHandler onError = new MultiTaskHandler(11, this);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onLoaded, onError);
        observable.subscribe(observer);
        // The observer is returned rather than stored, so each caller adds it to disposables
        // itself, as M and both reload handlers do.
        return observer;
    }

    @Override
    public final int getSortOrder() {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(u());
        // Returns the stored sort order, or 3 when none has been saved yet.
        return prefs.getInt("PREF_TRACKS_ORDER", 3);
    }

    @Override
    public final void setSortOrder(int newOrder) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(u())
                .edit()
                .putInt("PREF_TRACKS_ORDER", newOrder)
                .apply();
    }

}
