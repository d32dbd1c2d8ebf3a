/*
 * Configures the inherited points list for group points. It supplies loader id 1, a
 * GroupPointLoader, the GROUP_POINTS_TABLE name, the empty-groups message and a PointsLoader
 * adapter built from the inherited groups, B and parentId. Z and Y show or hide the optional
 * dialog, and both set the inherited flag I. The selected group is read from shared preferences on
 * each call.
 */
package unnamed;

import android.app.Dialog;
import android.preference.PreferenceManager;

import com.pellafen.susanin.R;

import java.util.ArrayList;

public class GroupPointsFragment extends PointsListFragment {
    public Dialog dialog;

    @Override
    public final void Z() {
        if (dialog != null) {
            dialog.show();
        }
        I = true;
    }

    @Override
    public final void Y() {
        I = true;
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public final int getLoaderId() {
        return 1;
    }

    @Override
    public final DataRequest<ArrayList<GroupItemEvent>> createLoader() {
        return new GroupPointLoader(u());
    }

    @Override
    public final String getTableName() {
        return "GROUP_POINTS_TABLE";
    }

    @Override
    public final void resetData() {

    }

    @Override
    public final String getGroupName() {
       return B(R.string.you_have_no_separate_groups_points);
    }

    @Override
    public final GroupListAdapter createAdapter() {
        return new PointsLoader(groups,
                B,
                parentId,
                u());
    }

    @Override
    public final int getSelectedId() {
        // Falls back to -1 when no group id has been stored under PREF_CURRENT_GROUP_ID_POINTS.
        return PreferenceManager.getDefaultSharedPreferences(u()).getInt("PREF_CURRENT_GROUP_ID_POINTS", -1);
    }
}
