package unnamed;

import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.util.ArrayList;

/**
 * The tracks list's "on map" tracks, picked from the shown list: both tabs are refilled
 * (kind 1, after a load, also refreshes the tab bar; kind 0 after a search).
 */
public final class ListCallbackAdapter implements Consumer2<Object> {
    public final ListTrekFragment fragment;
    public final int kind;

    public ListCallbackAdapter(ListTrekFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ArrayList<GridLayoutManagerRef> onMap = new ArrayList<>((java.util.List<GridLayoutManagerRef>) value);
        fragment.allTreksFragment.setItems(fragment.trekList);
        fragment.mapTreksFragment.setItems(onMap);
        if (fragment.rootView != null) fragment.checkAndShowTabs();
        SharedHelpers.postCode(9, EventBus.getDefault());
    }
}
