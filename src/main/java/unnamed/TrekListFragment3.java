/*
 * Fragment that lists stored treks in a RecyclerView and handles the back key. The fragment's
 * treks list is the same object the TrekAdapter shows, so setTreks and removeByIds change the
 * adapter's data in place and then notify it. Rows bind their listeners on every bind, and a
 * record's locked flag marks it as selected while selection mode is on. Back is offered first to
 * child fragments; if none takes it, the container is replaced by a new MapFragment.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekVisualizerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrekListFragment3 extends Fragment implements BackPressHandler {

  public static final int NO_SELECTION = 0;
  public View rootView;
  public TrekListFragment presenter;
  /**
   * Passed to every TrekAdapter as its items, so it must be changed in place rather than replaced.
   */
  public ArrayList<StoredRecord> treks = new ArrayList<>();
  public TrekAdapter adapter;
  public RecyclerView recyclerView;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Built once; later calls return the same view and adapter.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_trek_list, container, false);
      recyclerView = rootView.findViewById(R.id.listTreks);
      u();
      LinearLayoutManager manager = new LinearLayoutManager(1);
      recyclerView.setLayoutManager(manager);
      adapter = new TrekAdapter(treks);
      recyclerView.setAdapter(adapter);
    }
    return rootView;
  }

  @Override
  public final boolean onBackPressed() {
    // Stops at the first child fragment that handles back, calls q0(true) and leaves the map
    // untouched.
    for (Fragment fragment : t().<Fragment>I()) {
      if (fragment instanceof BackPressHandler &&
          ((BackPressHandler) fragment).onBackPressed()) {
        q0(true);
        return false;
      }
    }
    // Otherwise the container gets a new MapFragment for the current trek recording, tagged
    // "MAP_TAG". When the host is a MainActivity, the fragment is also stored in its mapFragment
    // field. Both paths return false.
    MapFragment map = MapFragment.newInstance(null, App.instance.trekRecording, false, null, 0);
    FragmentManager manager = v;
    if (s() instanceof MainActivity) {
      ((MainActivity) s()).mapFragment = map;
    }
    if (manager != null) {
      BackStackRecord transaction = new BackStackRecord(manager);
      transaction.f(R.id.container, map,
          "MAP_TAG");
      transaction.h();
    }
    return false;
  }

  /**
   * Clear and addAll keep the list object the adapter holds. When no adapter exists yet, one is
   * made and an ItemClickHandler is posted on a Handler for the current thread, so it runs after
   * the current message.
   */
  public final void setTreks(ArrayList<StoredRecord> records) {
    treks.clear();
    treks.addAll(records);
    if (adapter == null) {
      adapter = new TrekAdapter(treks);
      recyclerView.setAdapter(adapter);
      new Handler().post(new ItemClickHandler(7, this));
    } else {
      adapter.d();
    }
  }

  /**
   * Unlocks every record so that no row looks selected when selection mode is next turned on. With
   * withAnimation false, adapter.d() is called at once.
   */
  public final void resetSelection(boolean withAnimation) {
    adapter.selectionMode = false;
    for (StoredRecord item : adapter.items) {
      item.locked = false;
    }
    if (!withAnimation) {
      adapter.d();
    }
  }

  /**
   * Finds the first record with this id. For ids [5, 8, 2] and trekId 8 the position is 1, and
   * that row is passed with a count of 1; an id that is not present changes nothing.
   */
  public final void notifyTrekRemoved(int trekId) {
    int position = -1;
    Iterator<StoredRecord> iterator = treks.iterator();
    for (int i = 0; iterator.hasNext(); i++) {
      StoredRecord record = iterator.next();
      if (record.id == trekId) {
        position = i;
        break;
      }
    }

    if (position > -1) {
      adapter.a_3.notifyItemRangeChanged(position,1,null);
    }
  }

  /**
   * Walks the list once and removes each record for which ParcelWriter.contains(id, ids) is true,
   * stopping after ids.length removals. Example: for ids [3, 7, 9, 4] and ids {7, 4}, 7 goes at
   * position 1 and 4 goes at position 2. After each removal f and e receive the position and the
   * new count.
   */
  public final void removeByIds(int[] ids) {
    Iterator<StoredRecord> iterator = treks.iterator();
    int removed = 0;
    int position = 0;
    while (removed < ids.length && iterator.hasNext()) {
      if (ParcelWriter.contains(iterator.next().id, ids)) {
        iterator.remove();
        adapter.f(position);
        adapter.e(position, adapter.a());
        removed++;
      } else {
        // после удаления следующий элемент занимает ту же позицию
        position++;
      }
    }
  }

  // Список треков
  public final class TrekAdapter extends RecyclerView.Adapter implements ItemClickListener.RowHandler {

    public List<StoredRecord> items;
    public boolean selectionMode;

    public TrekAdapter(ArrayList<StoredRecord> items) {
      this.items = items;
      selectionMode = false;
    }

    /** The list that shows these rows (its presenter acts on them). */
    public final TrekListFragment3 owner() {
      return TrekListFragment3.this;
    }

    /** A row tap outside its left part acts as the left part does. */
    @Override
    public final void onRowClick(Object holder, Object record, int kind, View v) {
      new LeftPartClickListener(this, (TrekViewHolder) holder, (StoredRecord) record, kind).onClick(v);
    }

    @Override
    public final int a() {
      // Row count taken straight from the shared list, so it reflects removals made just before
      // the call.
      return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
      TrekViewHolder vh = (TrekViewHolder) holder;
      final StoredRecord itemData = items.get(vh.c());
      // A row looks selected only when selection mode is on and its record is locked. A selected
      // row hides the length, and otherwise the length shows sortOrder formatted as a distance.
      if (selectionMode && itemData.locked) {
        vh.rootView.setSelected(true);
        vh.lengthView.setVisibility(View.GONE);
      } else {
        vh.rootView.setSelected(false);
        vh.lengthView.setVisibility(View.VISIBLE);
        vh.lengthView.setText(GeoUtils.formatDistance(itemData.sortOrder));
      }
      vh.nameView.setText(itemData.name);
      vh.dateView.setText(DateFormats.dateTime.format(itemData.createdTime));
      vh.visualizer.setColor(itemData.flagsB);
      vh.visualizer.setTrekWidth(itemData.flagsA);
      updateVisibilityIcon(vh, itemData.enabled);

      vh.leftPart.setOnClickListener(new LeftPartClickListener(this, vh, itemData, 1));
      vh.rootView.setOnClickListener(new ItemClickListener(this, vh, itemData, 1));
      vh.rootView.setOnLongClickListener(new ItemLongClickListener(this, vh, itemData));
      vh.showButton.setOnClickListener(new ShowClickListener(this, vh, itemData));
    }

    /**
     * Flips locked and applies the same selected look that onBindViewHolder uses, so a row stays
     * consistent when it is later rebound.
     */
    public static void toggleSelection(TrekViewHolder holder, StoredRecord itemData) {
      if (itemData.locked) {
        itemData.locked = false;

        holder.rootView.setSelected(false);
        holder.lengthView.setVisibility(View.VISIBLE);
      } else {
        itemData.locked = true;

        holder.rootView.setSelected(true);
        holder.lengthView.setVisibility(View.GONE);
      }
    }

    /**
     * For example, true gives ic_visibility, with accent_color applied to both the icon and the
     * label, and false gives ic_visibility_off in grey_button.
     */
    public static void updateVisibilityIcon(TrekViewHolder holder, boolean isVisible) {
      holder.showIcon.setImageResource(isVisible ?
          R.drawable.ic_visibility : R.drawable.ic_visibility_off);
      final int resolvedColor = ColorResources.getColor(holder.showButton.getContext(), isVisible ?
          R.color.accent_color : R.color.grey_button);
      holder.showIcon.setColorFilter(resolvedColor);
      holder.showLabel.setTextColor(resolvedColor);
    }

    @Override
    public final RecyclerView.ViewHolder h(RecyclerView parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_trek_item, parent, false);
      return new TrekViewHolder(view);
    }

    public final class TrekViewHolder extends RecyclerView.ViewHolder {
      public final View rootView;
      public final TextView lengthView;
      public final TextView nameView;
      public final TextView dateView;
      public final View leftPart;
      public final View showButton;
      public final ImageView showIcon;
      public final TrekVisualizerView visualizer;
      public final TextView showLabel;

      /**
       * Looks up each child view once per holder, so binding does no view searches.
       */
      public TrekViewHolder(View view) {
        super(view);
        rootView = view;
        lengthView = view.findViewById(R.id.icTrekLength);
        nameView = view.findViewById(R.id.textTrekName);
        dateView = view.findViewById(R.id.textTrekDateTime);
        leftPart = view.findViewById(R.id.leftPart);
        showButton = view.findViewById(R.id.btnShow);
        showIcon = view.findViewById(R.id.icShow);
        showLabel = view.findViewById(R.id.tvShow);
        visualizer = view.findViewById(R.id.trekVisualizerView);
      }

      @Override
      public final String toString() {
        // Adds the row's date text so holders can be told apart in logs.
        return super.toString() + " '" + dateView.getText() + "'";
      }
    }
  }
}
