/*
 * Shows the saved points of the current group in a RecyclerView and handles renaming, deleting,
 * sharing, exporting, moving points to groups, searching and opening a point on the map. Points
 * load off the main thread through loadPoints, and the result lands in showPoints, or in
 * showEmptyState on error. Two lists hold the data: allPoints is the full loaded set, and points
 * is the subset the adapter shows after a search, so every edit must update both. Event bus
 * handlers receive item clicks, action mode toolbar actions and group choices, and change the
 * database, the lists and the adapter in step. The group id is kept in default shared preferences,
 * and the filter is kept in a FilterState shared through App.
 */
package com.pellafen.susanin.views.lists;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ValueHolder;
import unnamed.MainScheduler;
import unnamed.GroupIdEvent;
import unnamed.HostActivity;
import unnamed.BackPressHandler;
import unnamed.ObservableSubscribeOn;
import unnamed.TaggedValue;
import unnamed.GeoUtils;
import unnamed.EventBus;
import unnamed.ShareDialogFragment;
import unnamed.ShowOnMapEvent;
import unnamed.ActionModeListPointEvent;
import unnamed.GroupPointsFragment;
import unnamed.PointActionModeCallback;
import unnamed.BaseListFragment;
import unnamed.MapFragment;
import unnamed.Callback2;
import unnamed.ItemClickEvent;
import unnamed.SavedPoint;
import unnamed.ClickTarget;
import unnamed.DescriptionChangeListener;
import unnamed.FilterCallback;
import unnamed.TrekDatabaseHelper;
import unnamed.BackStackListener;
import unnamed.DescriptionPointFragment;
import unnamed.RenameClickListener;
import unnamed.ProgressDialogOwner;
import unnamed.ItemSelectionListener;
import unnamed.PointsExporter;
import unnamed.ItemCallback;
import unnamed.CancelClickListener;
import unnamed.StorageUtils;
import unnamed.RenameEditorActionListener;
import unnamed.BaseObservable;
import unnamed.PointListAdapter;
import unnamed.Scheduler2;
import unnamed.SavedPointsLoader;
import unnamed.ParcelWriter;
import unnamed.FilterFragment;
import unnamed.FilterState;
import unnamed.Observable2;
import unnamed.BaseActivity;
import unnamed.TaskRunnable;
import unnamed.BadgeDrawable;
import unnamed.ServiceRegistry;
import unnamed.AttachBadgeRunnable;
import unnamed.ConsumerSingleObserver;
import unnamed.GroupItemEvent;
import unnamed.BadgeUtils;
import unnamed.ObservableObserveOn;
import unnamed.EventSubscriber;
import unnamed.FormatUtils;

/**
 * Acts as the ItemCallback.Handler, so the error branch of the load pipeline reaches
 * onItemCallback.
 */
public class ListPointFragment extends BaseListFragment implements ItemCallback.Handler {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Set only while the group picker is open, so the group events can remove it with an animation
     * and then drop it.
     */
    public GroupPointsFragment groupsFragment;
    /**
     * Non-null only while an action mode selection is active; onEvent(ItemClickEvent) uses it to
     * decide between toggling a selection and opening an item.
     */
    public PointActionModeCallback actionModeCallback;
    public RecyclerView recyclerView;
    public PointListAdapter adapter;
    /**
     * Visible list backing the adapter. It is null after showEmptyState, which makes the next
     * showPoints build a new adapter.
     */
    public ArrayList<SavedPoint> points;
    /**
     * must contains all points.
     * used for quick return to default state after searching in the list.
     */
    public ArrayList<SavedPoint> allPoints;
    /**
     * Selection captured by the ADD_TO_GROUP action and kept until a group is chosen in
     * onEvent(ValueHolder), which then clears it.
     */
    public Map<String, SavedPoint> checkedPoints;
    /**
     * Filled from GroupIdEvent and consumed the next time onCreateView reuses the cached root
     * view.
     */
    public Integer movedPointId;
    /**
     * Null when the last search text was blank; otherwise holds the untrimmed query.
     */
    public String searchQuery;
    /**
     * Shared with App, so filter choices outlive this fragment and apply to every later load.
     */
    public final FilterState pointFilter;
    /**
     * Created once with the root view; updateFilterBadge sets its number and attaches it to the
     * toolbar or detaches it.
     */
    public BadgeDrawable badge;

    public ListPointFragment() {
        super();
        // Reuses the App-wide FilterState and creates it on first use, so every instance of this
        // fragment sees the same tag and interval filter.
        App app = App.instance;
        if (app.filterState == null) {
            app.filterState = new FilterState(app);
        }
        this.pointFilter = app.filterState;
    }

    /**
     * Counts the active filters, 0 to 2, and shows that number on the filter icon. For example, a
     * non-empty tag filter with interval 0 gives a badge of 1.
     */
    public final void updateFilterBadge() {
        // count of active filters
        int size = !this.pointFilter.tagFilter.isEmpty() ? 1 : 0;
        if (this.pointFilter.interval != 0) {
            size++;
        }
        if (size > 0) {
            this.badge.g(size);
            BadgeDrawable badge = this.badge;
            Toolbar toolbar = ((MainActivity) k0()).toolbar;
            boolean useCompatParent = BadgeUtils.a;
            // Attaching is posted to the toolbar, so it runs after the pending layout, once the
            // menu item view can be found.
            toolbar.post(new AttachBadgeRunnable(toolbar, badge));
        } else {
            this.badge.g(0);
            BadgeDrawable badge = this.badge;
            Toolbar toolbar = ((MainActivity) k0()).toolbar;
            boolean useCompatParent = BadgeUtils.a;
            // With no active filter, the badge numbers are reset and the badge is detached from
            // the filter item view, if that view exists.
            if (badge != null) {
                ActionMenuItemView view = ParcelWriter.findActionMenuItemView(toolbar, R.id.itemFilter);
                if (view != null) {
                    badge.k.p = 0;
                    badge.i();
                    badge.k.q = 0;
                    badge.i();
                    BadgeUtils.b(badge, view);
                } else {
                    Log.w("BadgeUtils", "Trying to remove badge from a null menuItemView: 2131362196");
                }
            }
        }
    }

    /**
     * Shows points to list if there are points.
     *
     * @param data - a list of a points
     */
    public void showPoints(ArrayList<SavedPoint> data) {
        // An empty result takes the same path as a failed load and shows the empty state.
        if (data.size() > 0) {
            Log.d(TAG, "onLoadFinished: data != null");
            if (this.menu != null && this.menu.findItem(R.id.search) != null) {
                this.menu.findItem(R.id.search).setVisible(true);
            }
            // On a reload both lists are refilled in place, so the existing adapter keeps its
            // reference to points.
            if (this.points != null && this.allPoints != null) {
                this.points.clear();
                this.allPoints.clear();
                this.points.addAll(data);
                this.allPoints.addAll(data);
                this.adapter.d();
            } else {
                // First load, or the first load after showEmptyState nulled both lists: both lists
                // and a new adapter are created.
                this.allPoints = new ArrayList<>();
                this.points = new ArrayList<>();
                this.points.addAll(data);
                this.allPoints.addAll(data);
                this.adapter = new PointListAdapter(this.points);
                this.recyclerView.setAdapter(this.adapter);

                // The TaskRunnable is posted to the current looper, so it runs only after this
                // call returns and the adapter is attached.
                Handler handler = new Handler(Looper.myLooper());
                handler.post(new TaskRunnable(8, this));
            }
            return;
        }
        showEmptyState();
    }

    /**
     * Renames point under a user choice
     *
     * @param weight  - id of a point
     * @param newName - new name of a point
     */
    public final void renamePoint(int weight, String newName) {
        // Writes the new name to the savedpoints row whose id matches, then updates the in-memory
        // copies so the list matches without a reload.
        TrekDatabaseHelper databaseHelper = new TrekDatabaseHelper(s());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", newName);
        database.update("savedpoints", cv,
				"id = " + weight, null);
        database.close();
        databaseHelper.close();

        //finds a position of a point that user changes
        final int[] changedPointPosition = {-1};
        for (int i = 0; i < this.points.size(); i++) {
            if (this.points.get(i).id == weight) {
                changedPointPosition[0] = i;
                break;
            }
        }
        //changes a name of a point in array of points
        int i = 0;
        for (SavedPoint point : this.points) {
            if (point.id == weight) {
                // compares sizes of lists
                if (this.allPoints.size() == this.points.size()) {
                    this.allPoints.get(i).name = newName;
                } else {
                    for (SavedPoint other : this.allPoints) {
                        if (other.id == weight) {
                            other.name = newName;
                            break;
                        }
                    }
                }
                point.name = newName;
                break;
            }
            i++;
        }
        // Only the single changed row is redrawn, at the position found above.
        this.adapter.mObservable.notifyItemRangeChanged(changedPointPosition[0], 1, null);
    }

    /**
     * Shows the empty state
     */
    public final void showEmptyState() {
        // Both lists are nulled after clearing. This is the signal that makes showPoints create
        // new lists and a new adapter on the next load.
        if (this.points != null) {
            this.points.clear();
        }
        if (this.allPoints != null) {
            this.allPoints.clear();
        }
        this.points = null;
        this.allPoints = null;

        // -1 means no group is chosen, so the placeholder shows only a message; inside a group it
        // also gets a button.
        if (currentGroupId == -1) {
            this.recyclerView.setAdapter(new ClickTarget(getString(R.string.empty_list_point_message), null));
        } else {
            this.recyclerView.setAdapter(new ClickTarget(getString(R.string.empty_list_point_message_group), getString(R.string.empty_item_button_point), this.d0));
        }
        // Search is hidden while there is nothing to search; showPoints shows it again.
        if (this.menu != null && this.menu.findItem(R.id.search) != null) {
            this.menu.findItem(R.id.search).setVisible(false);
        }
    }

    /**
     * Opens a screen with groups
     */
    public final void openGroupsScreen(String backStackName) {
        // Adds the group picker over the container. backStackName is "ACTION_MODE_TAG" when it is
        // opened to move the selected points, and null when it is opened from the menu.
        this.groupsFragment = new GroupPointsFragment();
        FragmentManager fm = this.t();
        BackStackRecord fragmentTransaction = new BackStackRecord(fm);

        fragmentTransaction.mEnterAnim = R.anim.enter_from_top;
        fragmentTransaction.mExitAnim = R.anim.exit_to_bottom;
        fragmentTransaction.mPopEnterAnim = 0;
        fragmentTransaction.mPopExitAnim = 0;

        fragmentTransaction.doAddOp(R.id.container, this.groupsFragment, backStackName, 1);
        fragmentTransaction.d();
        fragmentTransaction.h();
        q0(false);
    }

    /**
     * Shows Google Map and a user point
     *
     * @param itemClick   contains a ListView position and a point.
     * @param currentType - a type passed to the map screen.
     */
    public final void openMapForPoint(ItemClickEvent itemClick, int currentType) {
        // Builds a map screen centred on the point's first two coordinates and records it on
        // MainActivity as its current map fragment.
        MapFragment mapFragment = MapFragment.newInstance(
                null,
                a0,
				MainActivity.isLoading,
                new LatLng(itemClick.point.coordinates[0], itemClick.point.coordinates[1]),
                currentType);

        if (s() instanceof MainActivity) {
            ((MainActivity) s()).mapFragment = mapFragment;
        }

		FragmentManager fragmentManager = this.d0;
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.f(R.id.container, mapFragment, "MAP_POINT_TAG");
        fragmentTransaction.h();
        // The list position and point id go on the new map fragment instance after the transaction
        // is set up.
        mapFragment.listPosition = itemClick.position;
        mapFragment.cachedId = itemClick.point.id;
    }

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(u());
        // Restores the last chosen group; -1 means all points.
        currentGroupId = preferences.getInt("PREF_CURRENT_GROUP_ID_POINTS", -1);

        final FragmentManager fragmentManager = this.t();
        BackStackListener listener = new BackStackListener(this);
        // The listener list of the fragment manager is created on demand before the
        // BackStackListener for this fragment is added.
        if (fragmentManager.k == null) {
            fragmentManager.k = new ArrayList<>();
        }
        fragmentManager.k.add(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached and reused. The first pass builds the list and title; later
        // passes only apply a pending group move before the reload below.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_point_list, container, false);

            if (this.rootView.findViewById(R.id.listPoints) instanceof RecyclerView) {
                this.recyclerView = this.rootView.findViewById(R.id.listPoints);
                Context context = this.rootView.getContext();
                final LinearLayoutManager layoutManager = new LinearLayoutManager(1);
                this.recyclerView.setLayoutManager(layoutManager);
            }

			q0(true);

			this.actionBar = ((BaseActivity) s()).getSupportActionBar();
            // shows the name of the current group as the title
            if (this.actionBar != null) {

                int groupId = this.currentGroupId;
                String groupName;
                // Only a positive id is looked up in GROUP_POINTS_TABLE. If no row matches, or the
                // id is not positive, the title falls back to the all-points string.
                if (groupId > 0) {
                    HostActivity activity = s();

                    TrekDatabaseHelper databaseHelper = new TrekDatabaseHelper(activity);
                    SQLiteDatabase database = databaseHelper.getWritableDatabase();
					String[] strArr = {"name"};
					StringBuilder sb = new StringBuilder();
					sb.append("id");
					sb.append(" =? ");
					Cursor cursor = database.query("GROUP_POINTS_TABLE", strArr, sb.toString(), new String[]{String.valueOf(groupId)}, null, null, null);

					if (cursor.moveToFirst()) {
                        groupName = cursor.getString(cursor.getColumnIndex("name"));
                        cursor.close();
                    } else {
                        cursor.close();
                        groupName = getString(R.string.group_all_title_point);
                    }
                    database.close();
                    databaseHelper.close();
                } else {
                    groupName = getString(R.string.group_all_title_point);
                }
                this.actionBar.setTitle(groupName);
            }
            this.badge = BadgeDrawable.create(this.l0());
        } else {
            Log.d(TAG, "checkGroupChanges: start");
            // When returning to a group view after a point was moved elsewhere, that point is
            // dropped from the visible lists before the reload.
            if(currentGroupId > -1 && movedPointId != null) {
                Log.d(TAG, "checkGroupChanges: two");
                HashSet<String> ids = new HashSet<>();
                ids.add(String.valueOf(movedPointId));
                removePointsFromList(ids);
            }
            movedPointId = null;
        }
		// Every call starts a new load, and its observer joins the disposables so it is disposed
		// with the fragment.
		this.disposables.add(loadPoints());
        return this.rootView;
    }

    @Override
    public void N() {
        EventBus.b().k(this);
        // An open action mode is finished and cleared with true, which skips the adapter refresh,
        // before the disposables are disposed.
        PointActionModeCallback callback = this.actionModeCallback;
        if (callback != null) {
			callback.actionMode.finish();
			stopActionMode(true);
        }
		this.disposables.dispose();
        this.I = true;
    }

    /**
     * Actions when user chooses of menu items
     * @param item - a item that user chooses
     */
    @Override
    public final boolean T(MenuItem item) {
        Log.d(TAG, "onOptionsItemSelected: ");
        if (item.getItemId() == R.id.groups) {
            Log.d(TAG, "onOptionsItemSelected: " + ((Object) item.getTitle()));

            // Null back stack name: this is the plain group switch, not the move of a selection.
            openGroupsScreen(null);
            return true;
        } else if (item.getItemId() == R.id.itemSort) {
            Log.d(TAG, "onOptionsItemSelected: " + ((Object) item.getTitle()));

            showSortDialog();
            return true;
        } else if (item.getItemId() == R.id.itemFilter) {
            Log.d(TAG, "onOptionsItemSelected: " + ((Object) item.getTitle()));
            FilterFragment filterFragment = new FilterFragment();
            FragmentManager fm = this.t();
            // The filter screen goes over the container, and its close callback is set on the
            // instance after the transaction is committed.
            BackStackRecord fragmentTransaction = new BackStackRecord(fm);
            fragmentTransaction.f(R.id.container, filterFragment, null);
            fragmentTransaction.d();
            fragmentTransaction.h();

            filterFragment.onDestroyCallback = new FilterCallback(6, this);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Each child fragment that handles back presses gets the first chance. If one consumes the
        // press, nothing else happens.
        List fragmentList = this.t().I();
        if (fragmentList != null) {
            for (Object aFragmentList : fragmentList) {
                Fragment fragment = (Fragment) aFragmentList;
                if (fragment != null && fragment instanceof BackPressHandler) {
					if (((BackPressHandler) fragment).onBackPressed()) {
                        Log.d(TAG, "onBackPressed: loop " + fragment.getClass().getSimpleName());
                        return false;
                    }
                }
            }
        }
        Log.d(TAG, "onBackPressed: loop end");

        // When no child consumes the press, the container is replaced by a fresh, uncentred map
        // under "MAP_TAG". Both paths return false.
        MapFragment mapFragment = MapFragment.newInstance(
                null,
                a0,
				false,
                null,
                0);
        if (s() instanceof MainActivity) {
            ((MainActivity) s()).mapFragment = mapFragment;
        }

		FragmentManager fragmentManager = this.d0;
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.f(R.id.container, mapFragment, "MAP_TAG");
        fragmentTransaction.h();
        return false;
    }

    /**
     * Handles events that click on toolbar icons
     * @param event class contains point positions, points' map and id of a remove option.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionModeListPointEvent event) {
        // Only REMOVE passes true to stopActionMode, which skips the full refresh because removal
        // already sent per-row changes to the adapter.
        boolean finishable = event.action == 1;
        switch (event.action) {
            case 0:
                Log.d(TAG, "onEvent: ActionModeListPointEvent.EXPORT");

                Map<String, SavedPoint> map = event.checkedMap;

                // Without storage permission a request dialog is shown instead of exporting. From
                // API 30 it asks for read access, below that for write access.
                if(!StorageUtils.hasStoragePermission(u())) {

                    String[] perms = new String[1];
                    if (Build.VERSION.SDK_INT >= 30) {
                        perms[0] = "android.permission.READ_EXTERNAL_STORAGE";
                    } else {
                        perms[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
                    }
                    ProgressDialogOwner permissionDialog = ProgressDialogOwner.newInstance(getString(R.string.request_message_export_import), perms, 5);
                    permissionDialog.show(d0, null);
					break;
                }
                // Export runs as a disposable, so it is dropped if the fragment is destroyed
                // first. false selects plain export, while the SHARE branch passes true.
                PointsExporter exportImpl = new PointsExporter(u(), map, null);
				this.disposables.add(exportImpl.export(false));
				break;
            case 1:
                int i;
                Log.d(TAG, "onEvent: ActionModeListPointEvent.REMOVE");

                // The checked map keys are point ids as strings. They are parsed and sorted, so
                // keys "12" and "4" give ids [4, 12].
                Iterator<String> pos = event.checkedMap.keySet().iterator();

                int size = event.checkedMap.size();
                int[] ids = new int[size];

                Log.d(TAG, "deletePoints: checkedMap.size() = " + event.checkedMap.size());
                i = 0;
                while (pos.hasNext()) {
                    ids[i] = Integer.parseInt(pos.next());
                    Log.d(TAG, "deletePoints: ids " + ids[i]);
                    i++;
                }

                Arrays.sort(ids);

				Log.d(TAG, "deletePoints: ids.length > 1");
				TrekDatabaseHelper databaseHelper = new TrekDatabaseHelper(s());
				SQLiteDatabase database = databaseHelper.getWritableDatabase();
				final Iterator<SavedPoint> iterator = this.points.iterator();
				final Iterator<SavedPoint> iterator2 = this.allPoints.iterator();

				// compare 2 lists
				int removedCount;
				int position;
				// Equal sizes mean no search is narrowing the view, so both lists hold the same
				// order and are walked in lockstep, removing each match from both.
				if (this.allPoints.size() == this.points.size()) {
					removedCount = 0;
					position = 0;
					// The walk stops once as many points as were selected have been removed;
					// position counts only the rows that were kept.
					while (removedCount < size && iterator.hasNext()) {

						iterator2.next();
						int currId = iterator.next().id;
						if (ParcelWriter.contains(currId, ids)) {
							database.delete("savedpoints", "id = " + ids[removedCount], null);
							iterator.remove();
							iterator2.remove();
							this.adapter.f(position);
							this.adapter.e(position, this.adapter.a());

							removedCount++;
							continue;
						}
						if (removedCount >= size) {
							break;
						}
						position++;
					}
				} else {

					// While a search is active, the visible list is walked first with adapter
					// notifications. allPoints is then walked on its own, since its indices
					// differ.
					removedCount = 0;
					position = 0;
					while (removedCount < size && iterator.hasNext()) {

						int currId = iterator.next().id;
						if (ParcelWriter.contains(currId, ids)) {
							database.delete("savedpoints", "id = " + ids[removedCount], null);
							iterator.remove();
							this.adapter.f(position);
							this.adapter.e(position, this.adapter.a());

							removedCount++;
							continue;
						}
						if (removedCount >= size) {
							break;
						}
						position++;
					}

					removedCount = 0;
					while (iterator2.hasNext()) {

						int currId = iterator2.next().id;
						if (ParcelWriter.contains(currId, ids)) {
							iterator2.remove();

							removedCount++;
						}
						if (removedCount >= size) {
							break;
						}
					}
				}
				// Removing the last point switches to the empty state, which also nulls both lists.
				// Points a search hides still count, so an emptied search result stays as it is.
				if (this.allPoints.isEmpty()) {
					showEmptyState();
				}
				database.close();
				databaseHelper.close();
                break;
            case 2:
                Log.d(TAG, "onEvent: ActionModeListPointEvent.SHARE");

                map = event.checkedMap;

                // A single point is shared directly by its latitude and longitude. Larger
                // selections go out as a file or as a text message, depending on
                // GeoUtils.shouldShareAsFile.
                if (map.size() < 2) {
                    SavedPoint p = map.get(map.keySet().iterator().next());
                    FormatUtils.sharePoint(this, p.coordinates[0], p.coordinates[1]);
                } else if (GeoUtils.shouldShareAsFile(u())) {

                    PointsExporter shareImpl = new PointsExporter(u(), map, null);
				this.disposables.add(shareImpl.export(true));
                } else {
                    String latMessage = getString(R.string.lat);
                    String lonMessage = getString(R.string.lon);
                    String accMessage = getString(R.string.acc);

                    StringBuilder msg = new StringBuilder();

                    // Each point adds a block of name, address, and the labelled first, second and
                    // third coordinates, followed by a blank line, so two points give two blocks.
                    for (String key : map.keySet()) {
                        SavedPoint item = map.get(key);

                        msg.append(item.name)
                                .append("\n")
                                .append(item.address)
                                .append("\n")
                                .append(latMessage)
                                .append(item.coordinates[0])
                                .append("\n")
                                .append(lonMessage)
                                .append(item.coordinates[1])
                                .append("\n")
                                .append(accMessage)
                                .append(item.coordinates[2])
                                .append("\n\n");
                    }

                    ShareDialogFragment shareDialogFragment = new ShareDialogFragment();

                    Bundle dialogBundle = new Bundle();
                    dialogBundle.putString("KEY_TEXT", msg.toString());
                    dialogBundle.putInt("KEY_TYPE", 2);
                    shareDialogFragment.p0(dialogBundle);

                    // The dialog gets the same point map and the disposables, so it can switch to
                    // file sharing and have that work disposed with this fragment.
                    shareDialogFragment.points = map;
                    shareDialogFragment.callback = this.disposables;

                    // Show DialogFragment
                    shareDialogFragment.show(this.d0, null);
                }
                break;
            case 3:
                Log.d(TAG, "onEvent: ActionModeListPointEvent.ADD_TO_GROUP");

                // The selection is kept here because the target group arrives later as a
                // ValueHolder event from the group picker.
                this.checkedPoints = event.checkedMap;

                openGroupsScreen("ACTION_MODE_TAG");
                break;
            case 4:
                    break;
            case 5:

			Log.d(TAG, "onEvent: ActionModeListPointEvent.RENAME");
            Map<String, SavedPoint> checkedMap = event.checkedMap;
            // Rename acts on the first key of the map; the toolbar shows this item only when one
            // point is checked.
            SavedPoint point = checkedMap.get(checkedMap.keySet().iterator().next());
            final String name = point.name;
            final int originIndex = point.id;

            LayoutInflater inflater = LayoutInflater.from(s());
            final View dialogView = inflater.inflate(R.layout.input_dialog, null);
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(s());
            dialogBuilder.setView(dialogView);
			final EditText edt = dialogView.findViewById(R.id.edittext);

			// The field is left empty when the point still has the default no-name label, so the
			// user does not have to delete it.
			if(!name.equals(y().getString(R.string.no_name))){
                edt.setText(name);
            }

			// The dialog can be closed only by its buttons. The OK listener and the keyboard
			// action listener both receive the point id.
			dialogBuilder.setCancelable(false).setPositiveButton(android.R.string.ok, new RenameClickListener(this, edt, originIndex)).setNegativeButton(android.R.string.cancel, new CancelClickListener());
			final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            edt.setOnEditorActionListener(new RenameEditorActionListener(this, edt, originIndex, alertDialog));
                break;
            case 6:
                Log.d(TAG, "onEvent: ActionModeListPointEvent.RENAME");

                checkedMap = event.checkedMap;

                // Opens the single checked point on the map with position 0 and type 1, unlike a
                // plain item click, which passes type 0.
                openMapForPoint(new ItemClickEvent(checkedMap.get(checkedMap.keySet().iterator().next()),
						0, 0), 1);
                break;
        }
		// Runs for every action, so the selection and action mode state are cleared whichever
		// branch ran.
		stopActionMode(finishable);
    }

    /** ItemCallback 10: loading the points failed; the list shows its empty state. */
    @Override
    public final void onItemCallback(int kind, Object value, Object extra) {
        // value is the Throwable from the load; kind and extra are not used.
        Log.e(TAG, "loadPoints", (Throwable) value);
        showEmptyState();
    }

    @Override
    public final int getSortOrder() {
        Context context = this.u();
        SharedPreferences preferences = context.getSharedPreferences(androidx.preference.e.b(context), Context.MODE_PRIVATE);
        return preferences.getInt("PREF_POINTS_ORDER", 3);
    }

    @Override
    public final Callback2 loadPoints() {
        // A TaggedValue(8) is posted on the bus before the load starts.
        EventBus.b().e(new TaggedValue(8));

        // The query uses the current group and the shared filter's selection, so a filter or group
        // change takes effect only through a new load.
        SavedPointsLoader singleTask = new SavedPointsLoader(currentGroupId, u(), this.pointFilter.getSelection());
        ObservableSubscribeOn subscribeOn = new Observable2<>(singleTask).subscribeOn(ServiceRegistry.backgroundScheduler);
        Scheduler2 mainScheduler = MainScheduler.getMainScheduler();
        BaseObservable observable = new ObservableObserveOn<>(subscribeOn, mainScheduler);
        // Results and errors are delivered on the main thread. An error goes to ItemCallback 10,
        // which calls back into onItemCallback.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ItemSelectionListener(4, this), new ItemCallback(10, this));
        observable.subscribe(observer);
        // The observer is returned so callers can add it to disposables and cancel a load that is
        // still running.
        return observer;
    }

    @Override
    public final void setSortOrder(int sortOrder) {
        Context context = this.u();
        SharedPreferences preferences = context.getSharedPreferences(androidx.preference.e.b(context), Context.MODE_PRIVATE);
        preferences.edit().putInt("PREF_POINTS_ORDER", sortOrder).apply();
    }

    /**
     * The callback to insert points to a group.
     * @param wrapper contains a group id
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder wrapper) {
        // Ignored unless a selection was kept by ADD_TO_GROUP, so a group picked from the menu
        // does not move points.
        int groupId = wrapper.wrapped.id;
        if (this.checkedPoints != null) {
            final TrekDatabaseHelper databaseHelper = new TrekDatabaseHelper(this.u());
            final SQLiteDatabase database = databaseHelper.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("groups", groupId);
            Set<String> ids = this.checkedPoints.keySet();
            // Each selected row gets the new group id in its groups column, using a bound id
            // argument.
            for (String pointId : ids) {
                database.update("savedpoints", cv,
						"id =? ", new String[]{pointId});
                Log.d(TAG, "addPointsToGroup: id = " + pointId);
            }
			cv.clear();
            database.close();
            databaseHelper.close();
            q0(true);
            this.groupsFragment.animateSelfRemoving();
            Log.d(TAG, "addPointsToGroup: first part end");

            // Moved points leave the visible list only when a specific group is shown and the
            // target differs. For example, viewing group 3 and moving to group 5 removes them;
            // moving to 3, or viewing all points at -1, keeps them.
            if(currentGroupId > -1 && currentGroupId != groupId){
                removePointsFromList(ids);
            }

            // Cleared so a repeated group event cannot move the same selection again.
            this.checkedPoints = null;
        }
    }

    /**
     * Opens a new fragment with a description.
     * @param itemClick contains a ListView position and a point.
     */
    @EventSubscriber
    public void onEvent(ItemClickEvent itemClick) {
        int type = itemClick.clickType;
        Log.d(TAG, "getItemClick: CLICK_TYPE = " + type);

        // During action mode a click toggles the point's selection by its id string instead of
        // opening it.
        PointActionModeCallback callback = this.actionModeCallback;
        if(callback != null) {
            SavedPoint point = itemClick.point;
            String id = String.valueOf(point.id);

            if(callback.checkedMap.containsKey(id)){
				callback.checkedMap.remove(id);
            } else {
				callback.checkedMap.put(id, point);
            }

            // The title shows the selected count, and deselecting the last point ends the action
            // mode.
            if(callback.checkedMap.size() != 0) {
                callback.actionMode.setTitle(String.valueOf(callback.checkedMap.size()));
            } else {
				callback.actionMode.finish();
            }

            // Rename and map actions make sense for one point only, so they are hidden from two
            // selected points upward.
            callback.renameItem.setVisible(callback.checkedMap.size() < 2);
            callback.mapItem.setVisible(callback.checkedMap.size() < 2);

        } else {
            switch(type) {
                case 0:
                    openMapForPoint(itemClick, 0);
                    break;
                case 1:
                    // A detail click reads the description from the database, because it is not
                    // part of the SavedPoint in the list. The point is taken from points by the
                    // clicked position.
                    int position = itemClick.position;
                    Context context = this.u();
                    TrekDatabaseHelper databaseHelper = new TrekDatabaseHelper(context);
                    SQLiteDatabase database = databaseHelper.getWritableDatabase();
                    int id = this.points.get(position).id;
					String[] strArr = {"id", "description"};
					StringBuilder sb = new StringBuilder();
					sb.append("id");
					sb.append(" = ?");
					Cursor cursor = database.query("savedpoints", strArr, sb.toString(), new String[]{String.valueOf(id)}, null, null, null);

					cursor.moveToFirst();
                    String description = cursor.getString(cursor.getColumnIndex("description"));
					cursor.close();
					database.close();
					databaseHelper.close();

                    SavedPoint point = this.points.get(position);
                    String name = point.name;
                    DescriptionPointFragment fragment = DescriptionPointFragment.newInstance(id, name, description, point.address, point.coordinates[0], point.coordinates[1], point.coordinates[2], point.color, point.size, point.shape);
					FragmentManager fragmentManager = t();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
					fragmentTransaction.f(R.id.container, fragment, "description");
					fragmentTransaction.d();
					fragmentTransaction.h();

					// The listener gets the id, the position and the point, so edits made on the
					// description screen can be written back to this row.
					fragment.pointListener = new DescriptionChangeListener(this, id, position, point);
					q0(false);
                    break;
                case 2:

                    SavedPoint pointForActionMode = itemClick.point;
                    // A long-press click starts action mode with the pressed point as the first
                    // selection and switches the adapter into selection mode.
                    this.actionModeCallback = new PointActionModeCallback(s(), pointForActionMode);

                    PointListAdapter pointListAdapter = this.adapter;
                    Log.d("ri0", "startActionMode: ");
					pointListAdapter.isActionMode = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Removes points from a list by ids in a set.
     * @param ids a set of a points ids.
     */
    public final void removePointsFromList(Set<String> ids){
        Log.d(TAG, "removePointsFromList: start");
        // Set keys are parsed to ints and sorted so they can be matched in order. Each point is
        // compared only with the next unmatched id, so matches are found only if the points appear
        // in ascending id order.
        int[] selectedIDs = new int[ids.size()];

        int i = 0;
        for(String key : ids){
            Log.d(TAG, "removePointsFromList: first loop");
            selectedIDs[i] = Integer.parseInt(key);
            i++;
        }

        Arrays.sort(selectedIDs);

        final Iterator<SavedPoint> iterator = this.points.iterator();
        final Iterator<SavedPoint> iterator2 = this.allPoints.iterator();

        // removes all selected point from a list of points
        int checkedCount = 0;
        int currentPos = 0;
        // The visible list is walked with adapter notifications, stopping as soon as every
        // selected id has been matched.
        while (checkedCount < selectedIDs.length && iterator.hasNext()) {
            Log.d(TAG, "removePointsFromList: second loop");
            int currentId = iterator.next().id;
            if (currentId == selectedIDs[checkedCount]) {
                iterator.remove();
                checkedCount++;
                this.adapter.f(currentPos);
				PointListAdapter adapter = this.adapter;
                adapter.e(currentPos, adapter.a());
            }
            currentPos++;
        }
        checkedCount = 0;
        // allPoints is then walked in the same way, without notifications, since it is not shown
        // directly.
        while (checkedCount < selectedIDs.length && iterator2.hasNext()) {
            Log.d(TAG, "removePointsFromList: thread loop");
            int currentId = iterator2.next().id;
            if (currentId == selectedIDs[checkedCount]) {
                iterator2.remove();
                checkedCount++;
            }
        }

        // If the full list is now empty, the screen switches to its empty state, which also nulls
        // both lists.
        if (this.allPoints.isEmpty()) {
            showEmptyState();
        }
    }

    /**
     * Finishes long click
     * @param finishCurrentMethod true to leave the list without a full refresh
     */
    public final void stopActionMode(boolean finishCurrentMethod) {
        // Clears the selection state; the adapter is fully refreshed only when the argument is
        // false.
        this.actionModeCallback = null;
		PointListAdapter adapter = this.adapter;
        Log.d("ri0", "stopActionMode: ");
        adapter.isActionMode = false;
        adapter.checkedItems.clear();
        if (!finishCurrentMethod) {
			adapter.d();
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The badge is reapplied each time the menu is rebuilt, because it attaches to the filter
        // item's view.
        this.updateFilterBadge();
    }

    @EventSubscriber
    public void onEvent(GroupIdEvent groupIdEvent){
        // Only stores the id; onCreateView acts on it when the reused view is shown again.
        movedPointId = groupIdEvent.groupId;
    }

    /**
     * Draws a point on a map.
     * @param event contains a point to draw.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowOnMapEvent event){
        openMapForPoint(event.click, 0);
    }

    @EventSubscriber
    public void onEvent(GroupItemEvent event) {
        // A chosen group becomes the title and the current group. It is saved to preferences for
        // the next onCreate, and the list is reloaded.
        this.actionBar.setTitle(event.name);
        if (this.groupsFragment != null) {
            this.groupsFragment.animateSelfRemoving();
            this.groupsFragment = null;
        }
        currentGroupId = event.id;
        PreferenceManager.getDefaultSharedPreferences(u()).edit().putInt("PREF_CURRENT_GROUP_ID_POINTS", currentGroupId).apply();
		this.disposables.add(loadPoints());
		q0(true);
    }

    @Override
    public final void prepareMenuItem(MenuItem menuItem) {
        // The menu item is hidden while the empty-state placeholder is the adapter, and left
        // unchanged before any adapter exists.
        if(recyclerView != null && recyclerView.getAdapter() != null) {
            menuItem.setVisible(!(recyclerView.getAdapter() instanceof ClickTarget));
        }
    }

    /**
     * Filters a list of points for searching by the user
     * @param query user query
     */
    @Override
    public final void filterPoints(String query) {
        // Matching always starts from allPoints, so each query replaces the last one instead of
        // narrowing it further.
        ArrayList<SavedPoint> filteredTrackerList = new ArrayList<>();
        // Case-insensitive substring match on name or note. " Home " becomes "home" and matches
        // "My home"; a blank query matches every point and restores the full list.
        String lowerQuery = query.toLowerCase().trim();

        for (SavedPoint point : this.allPoints) {
            if (point.name.toLowerCase().contains(lowerQuery) || point.note.toLowerCase().contains(lowerQuery)) {
                filteredTrackerList.add(point);
            }
        }
        this.points.clear();
        this.points.addAll(filteredTrackerList);
		this.adapter.d();

        // A blank query leaves searchQuery null, meaning no search is active.
        searchQuery = query.trim().isEmpty() ? null : query;
    }
}
