package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * "Add points" of an empty group (ClickTarget's button, ClickDispatcher3 0): every saved point with a
 * check box; the selection mode's OK puts the checked points into the current group
 * (PREF_CURRENT_GROUP_ID_POINTS), and either way the screen closes and the list shows the group again.
 */
public class ListSelectionFragment extends Fragment implements SelectionActionMode.SelectionListener, BackPressHandler {
    public int groupId = -1;
    public final ArrayList<SavedPoint> points = new ArrayList<>();
    public final HashSet<Integer> selectedIds = new HashSet<>();
    public SelectionActionMode selectionMode;
    public RecyclerView recyclerView;
    public CallbackObserver loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_point_list, container, false);
        view.setBackgroundResource(R.color.bg_grey_system);
        groupId = PreferenceManager.getDefaultSharedPreferences(l0()).getInt("PREF_CURRENT_GROUP_ID_POINTS", -1);
        recyclerView = view.findViewById(R.id.listPoints);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        SingleTask single = new CallableSingle<>(new SavedPointsLoader(-1, l0(), null)).subscribeOn(ServiceRegistry.registry);
        loading = new CallbackObserver<ArrayList<SavedPoint>>(this::showPoints, error -> w().R());
        new ObserveOnSingle<>(single, MainScheduler.getMainScheduler()).subscribe(loading);
        return view;
    }

    public final void showPoints(ArrayList<SavedPoint> loaded) {
        points.clear();
        for (SavedPoint p : loaded) if (p.id > 0) points.add(p);
        if (selectionMode == null && s() != null) selectionMode = new SelectionActionMode(s(), this);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return points.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                SavedPoint point = points.get(position);
                CheckBox box = (CheckBox) holder.itemView;
                box.setText(point.name + "\n" + point.address);
                box.setChecked(selectedIds.contains(point.id));
                box.setOnClickListener(v -> {
                    if (!selectedIds.remove(point.id)) selectedIds.add(point.id);
                    box.setChecked(selectedIds.contains(point.id));
                    if (selectionMode != null && selectionMode.actionMode != null) selectionMode.setSelectedCount(selectedIds.size());
                });
            }
        });
    }

    @Override
    public final void onConfirm() {
        if (groupId > -1 && !selectedIds.isEmpty()) {
            TrekDatabaseHelper helper = new TrekDatabaseHelper(l0());
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("groups", groupId);
            for (Integer id : selectedIds) db.update("savedpoints", values, "id = ?", new String[]{String.valueOf(id)});
            db.close();
            helper.close();
        }
        w().R();
    }

    @Override
    public final void onCancel() {
        if (F()) w().R();
    }

    @Override
    public final boolean onBackPressed() {
        if (selectionMode != null && selectionMode.actionMode != null) selectionMode.actionMode.finish();
        else w().R();
        return true;
    }

    @Override
    public void onDestroyView() {
        if (loading != null) loading.invoke();
        if (selectionMode != null && selectionMode.actionMode != null) {
            selectionMode.confirmed = true;
            selectionMode.actionMode.finish();
        }
        super.onDestroyView();
    }
}
