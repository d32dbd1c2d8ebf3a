package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.R;

import java.util.ArrayList;

/** One tab of the tracks list ("All" or "On map"): a list of tracks. */
public class TrekListFragment2 extends Fragment {
    public ArrayList<GridLayoutManagerRef> items = new ArrayList<>();
    public final TrekAdapter adapter = new TrekAdapter(items);
    public View rootView;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_trek_list, container, false);
            recyclerView = rootView.findViewById(R.id.listTreks);
            LinearLayoutManager manager = new LinearLayoutManager(1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            Bundle args = getArguments();
            if (args != null) recyclerView.c0(args.getInt("LIST_POSITION_KEY"));
        }
        return rootView;
    }

    /** Shows this list itself (the all tab shows trekList, whose changes the list screen makes in place). */
    public final void setItems(ArrayList<GridLayoutManagerRef> list) {
        items = list;
        adapter.items = list;
        adapter.d();
    }

    /** Rebinds the row of the track at that trek position. */
    public final void refreshItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).position == position) {
                adapter.e(i, 1);
                return;
            }
        }
    }

    /** Drops the deleted tracks (their trek positions) from this tab. */
    public final void removeTreks(int[] positions) {
        java.util.Iterator<GridLayoutManagerRef> iterator = items.iterator();
        while (iterator.hasNext()) {
            int position = iterator.next().position;
            for (int p : positions) {
                if (p == position) {
                    iterator.remove();
                    break;
                }
            }
        }
        clearSelection(false);
    }

    /** Ends the selection mode; the rows are rebound unless they are about to be removed. */
    public final void clearSelection(boolean removing) {
        adapter.selectionMode = false;
        TrekAdapter.checked = null;
        if (!removing) adapter.d();
    }
}
