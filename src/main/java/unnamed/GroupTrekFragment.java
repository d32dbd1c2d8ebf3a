/*
 * Configures the shared points-list screen for group treks by supplying its adapter, a loader with
 * id 3, the table name and the selected id. The selected id is read from the default preferences
 * and is -1 when none is saved, and resetData() does nothing here.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.pellafen.susanin.R;

import java.util.ArrayList;

public class GroupTrekFragment extends PointsListFragment {
    @Override
    public final GroupListAdapter createAdapter() {
        return new GroupTrekAdapter(groups, B, parentId, u());
    }

    @Override
    public final void resetData() {
    }

    @Override
    public final int getSelectedId() {
        return PreferenceManager.getDefaultSharedPreferences(u()).getInt("PREF_CURRENT_GROUP_TREK_ID", -1);
    }

    @Override
    public final String getGroupName() {
        return B(R.string.you_have_no_separate_groups_points);
    }

    @Override
    public final String getTableName() {
        return "GROUP_TREKS_TABLE";
    }

    @Override
    public final int getLoaderId() {
        return 3;
    }

    @Override
    public final DataRequest<ArrayList<GroupItemEvent>> createLoader() {
        return new GroupTrekLoader(u());
    }
}
