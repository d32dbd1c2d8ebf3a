package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.pellafen.susanin.R;

/** The points list's base: the lists' base with a filter item in the menu. */
public abstract class BaseListFragment extends BaseFragment2 {
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.add(Menu.NONE, R.id.itemFilter, 3, R.string.menu_filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }
}
