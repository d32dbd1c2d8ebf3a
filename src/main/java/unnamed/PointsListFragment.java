/*
 * Abstract fragment that lists groups of map points stored in a database table. Each subclass
 * chooses the table, the loader, the adapter and the selected group. K registers the fragment for
 * events and N unregisters it. onCreateView builds the view once, creates the groups list and
 * starts the loader. onLoadFinished fills that list and chooses the adapter, and addGroup and
 * renameGroup then change the table, the list and the adapter together. Selection events toggle
 * entries in a GroupActionModeHelper. A picked group is handed to a NewPointDialogFragment through
 * groupCallback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellafen.susanin.R;

import java.util.ArrayList;

/**
 * Фрагмент окна списка групп точек на карте
 */
public abstract class PointsListFragment extends Fragment implements BackPressHandler, DataLoaders.Callbacks<ArrayList<GroupItemEvent>>, GroupActionModeHelper.ActionListener {

  /**
   * Simple name of the runtime subclass, so log lines name the concrete list.
   */
  public final String tag = getClass().getSimpleName();
  public ProgressBar progressBar;
  public RecyclerView recyclerView;
  public GroupListAdapter adapter;
  public ArrayList<GroupItemEvent> groups;
  /**
   * Set from the "ID_KEY" argument in K; stays 0 when the fragment has no arguments.
   */
  public int parentId;
  public View rootView;
  public GroupCallback groupCallback;
  /**
   * Filled from getSelectedId in K; renameGroup compares against it to decide whether to retitle
   * the action bar.
   */
  public int selectedId;
  public GroupActionModeHelper actionMode;
  /**
   * Value 1 shows the toolbar in onCreateView and stops onBackPressed from removing the fragment.
   */
  public int mode;

  /**
   * Добавление группы при вводе ее названия
   */
  public static void addGroup(final PointsListFragment fragment, final String groupName) {
    // Looks up an exact match on the name column first, so typing an existing name shows a dialog
    // instead of inserting a second row.
    boolean isAdded = false;
    SQLiteOpenHelper trekDatabaseHelper = new TrekDatabaseHelper(fragment.u()); // Создаем связь с БД
    // проверяем наличие такой группы
    SQLiteDatabase mainDB = trekDatabaseHelper.getWritableDatabase();
    Cursor cursor = mainDB.query(fragment.getTableName(),
        new String[]{"name"},
        "name =? ",
        new String[]{groupName},
        null, null, null);
    // A null cursor leaves count at 0, so the name is treated as new.
    int count = 0;
    if (cursor != null) {
      count = cursor.getCount();
      cursor.close();
    }

    // если такой группы нет, сохраняем ее в БД
    if (count <= 0) {
      ContentValues values = new ContentValues();
      values.put("name", groupName);
      // The returned row id is narrowed to int and becomes the id of the appended GroupItemEvent,
      // which renameGroup later matches on.
      long id = mainDB.insert(fragment.getTableName(), null, values);
      fragment.groups.add(new GroupItemEvent(groupName, (int) id, 0));
      // если группы не нашли - продолжаем заносить, если нашли такую группу выдаем сообщение
      values.clear();
      isAdded = true;
      mainDB.close();
      trekDatabaseHelper.close();
    }
    if (isAdded) {
      RecyclerView.Adapter targetAdapter = fragment.adapter;
      // The adapter is still null when the last load produced fewer than two groups, because
      // onLoadFinished then sets a ClickTarget instead. The first added group therefore creates
      // the real list adapter. Otherwise the new item's index and count are passed on; for
      // example, with 4 groups after the add, that is e(3, 1).
      if (targetAdapter == null) {
        fragment.adapter = fragment.createAdapter();
        fragment.recyclerView.setAdapter(fragment.adapter);
      } else {
        targetAdapter.a_3.e(fragment.groups.size() - 1, 1);
      }
    } else {
      // если группа уже существует
      new AlertDialog.Builder(fragment.u())
          .setTitle(R.string.attention)
          .setMessage(R.string.group_already_exist)
          .setPositiveButton(android.R.string.ok, null).show();
    }
  }

  /**
   * Переименование
   */
  public static void renameGroup(PointsListFragment fragment, String name, int groupId) {
    // Updates only the row whose id column equals groupId, then finds the same group in memory so
    // that just that row is refreshed.
    SQLiteOpenHelper helper = new TrekDatabaseHelper(fragment.s());
    SQLiteDatabase db = helper.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("name", name);
    db.update(fragment.getTableName(), values,
        "id = " + groupId, null);
    db.close();
    helper.close();
    // Counts the items skipped before the match; for ids [4, 9, 12] and groupId 9 the loop stops
    // with counter 1, and that position is passed with a count of 1.
    int counter = 0;
    for (GroupItemEvent item : fragment.groups) {
      if (item.id == groupId) {
        item.name = name;
        break;
      }
      counter++;
    }
    fragment.adapter.a_3.notifyItemRangeChanged(counter, 1, null);
    // The action bar shows the selected group's name, so it is updated only when that group was
    // renamed and the host activity has a holder.
    if (groupId == fragment.selectedId) {
      ActionBarHolder holder = ((BaseActivity) fragment.s())
          .getActionBarHolder();
      if (holder != null) {
        holder.setTitle(name);
      }
    }
  }
  /**
   * Cброс состояния при закрытии
   */
  public final void clearSelection(boolean animated) {
    // Drops the action mode helper and empties the adapter's selection. With animated false,
    // adapter.d() is called at once; with true, the rows are left as they are here.
    actionMode = null;
    GroupListAdapter adapter = this.adapter;
    adapter.selectionMode = false;
    adapter.selectedIds.clear();
    if (!animated) {
      adapter.d();
    }
  }

  /**
   * Pairs with N: the fragment receives onEvent calls from EventDispatcher between this
   * registration and the unregistration there.
   */
  @Override
  public final void K(Bundle savedInstanceState) {
    super.K(savedInstanceState);
    // получить значение свойства из предыдущего фрагмента
    Bundle arguments = j;
    if (arguments != null) {
      parentId = arguments.getInt("ID_KEY");
    }
    selectedId = getSelectedId();
    EventDispatcher.getDefault().register(this);// подписываем объект на получение событий
  }

  /**
   * Инициализация основных компонентов фрагмента
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view and its state are built once and reused, so returning to this fragment does not
    // reset the groups list or start the loader again.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_list_groups_point, container, false);
      // Created before the loader starts because onLoadFinished appends to this list.
      groups = new ArrayList<>();
      // запуск загрузчика БД
      DataLoaders.of(this).init(getLoaderId(), this);
      if (mode == 1) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(new ToolbarClickListener(this));
      }

      // Подключение отображения списка групп
      rootView.getContext();
      recyclerView = rootView.findViewById(R.id.listGroups);
      recyclerView.setLayoutManager(new LinearLayoutManager(1));
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      progressBar = rootView.findViewById(R.id.progressBarGroupList);
      // обработка события, возникшего при касании кнопки: диалог ввода имени новой группы
      FloatingActionButton floatingActionButton = rootView.findViewById(R.id.groupPointFab);
      floatingActionButton.o();
      // Opens a non-cancelable dialog with a text field. OK hands the field to
      // NameConfirmListener, Cancel to CancelListener, and the keyboard action goes to
      // NameEditorListener along with the dialog itself.
      floatingActionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          View dialogView = View.inflate(s(), R.layout.input_dialog, null);
          final AlertDialog.Builder builder = new AlertDialog.Builder(s());
          builder.setView(dialogView);
          final EditText input = dialogView.findViewById(R.id.edittext);
          input.setHint(B(R.string.give_name_group));
          builder.setCancelable(false)
              .setPositiveButton(android.R.string.ok, new NameConfirmListener(PointsListFragment.this, input))
              .setNegativeButton(android.R.string.cancel, new CancelListener());
          final AlertDialog dialog = builder.create();
          dialog.show();
          input.setOnEditorActionListener(new NameEditorListener(PointsListFragment.this, input, dialog));
        }
      });
    }
    return rootView;
  }

  /**
   * Обработка непосредственно выбора групп в списке групп
   */
  @EventSubscriber
  public void onEvent(GroupSelectionEvent event) {
    // A true flag starts selection mode with this item. Any later false event toggles the item by
    // its id string, so it needs actionMode from an earlier true event. Example: after selecting 3
    // groups and deselecting 1, the title reads "2" and firstItem is hidden. At 1 selected,
    // firstItem shows again, and at 0 the action mode finishes.
    boolean selectionMode = event.flag;
    GroupItemEvent item = event.item;
    if (selectionMode) {
      actionMode = new GroupActionModeHelper(s(), item, this);
      adapter.selectionMode = true;
    } else {
      GroupActionModeHelper helper = actionMode;
      // переключаем отметку группы
      String key = String.valueOf(item.id);
      if (helper.selectedItems.containsKey(key)) {
        helper.selectedItems.remove(key);
      } else {
        helper.selectedItems.put(key, item);
      }
      if (helper.selectedItems.size() == 0) {
        helper.actionMode.finish();
      } else {
        helper.actionMode.setTitle(String.valueOf(helper.selectedItems.size()));
      }
      helper.firstItem.setVisible(helper.selectedItems.size() < 2);
    }
  }

  /**
   * Скрываемся с анимацией
   */
  public final void animateSelfRemoving() {
    // Called from onBackPressed when mode is not 1. It sets the record's b and c_3 to the
    // enter_from_top and exit_to_bottom animations, zeroes d and e, and passes this fragment to n.
    Log.d(tag, "animatedSelfRemoving: ");
    FragmentManager manager = v;
    BackStackRecord transaction = new BackStackRecord(manager);
    transaction.b = R.anim.enter_from_top;
    transaction.c_3 = R.anim.exit_to_bottom;
    transaction.d = 0;
    transaction.e = 0;
    transaction.n(this);
    transaction.i();
    v.S();
  }

  @EventSubscriber
  public void onEvent(GroupItemEvent event) {
    // Handled only when a callback is set. That callback must be a GroupPickListener whose target
    // is a NewPointDialogFragment and whose label is a TextView. The picked group is stored in the
    // editor, and its name is shown in the label.
    GroupCallback callback = groupCallback;
    if (callback != null) {
      GroupPickListener listener = (GroupPickListener) callback;
      NewPointDialogFragment editor = (NewPointDialogFragment) listener.target;
      TextView label = (TextView) listener.label;
      editor.group = event;
      label.setText(event.name);
      editor.w().R();
    }
  }

  @Override
  public final void N() {
    EventDispatcher.getDefault().unregister(this);
    I = true;
  }

  @Override
  public final DataRequest onCreateLoader() {
    return createLoader();
  }

  @Override
  public final void onLoaderReset() {
    // Only hides the progress bar; groups and the adapter are kept.
    progressBar.setVisibility(View.GONE);
  }

  /**
   * отображение загруженных групп
   */
  @Override
  public final void onLoadFinished(Object result) {
    // Appends the loaded groups to the existing list. With more than one group, a list adapter is
    // made from the subclass. With one or none, resetData runs and a ClickTarget holding
    // getGroupName() is shown, while the adapter field is left as it was. Null data only hides the
    // progress bar.
    ArrayList data = (ArrayList) result;
    progressBar.setVisibility(View.GONE);
    Log.d(tag, "onLoadFinished: ");
    if (data != null) {
      Log.d(tag, "onLoadFinished: data != null");
      groups.addAll(data);
      if (groups.size() > 1) {
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
      } else {
        String groupName = getGroupName();
        resetData();
        recyclerView.setAdapter(new ClickTarget(groupName, null));
      }
    }
  }

  @Override
  public final boolean onBackPressed() {
    // Always reports the press as handled; in mode 1 nothing else happens.
    if (mode != 1) {
      animateSelfRemoving();
    }
    return true;
  }

  public abstract GroupListAdapter createAdapter();

  public abstract String getGroupName();

  /**
   * Table read and written by addGroup and renameGroup through its name and id columns.
   */
  public abstract String getTableName();

  public abstract DataRequest<ArrayList<GroupItemEvent>> createLoader();

  public abstract int getLoaderId();

  public abstract int getSelectedId();

  public abstract void resetData();

  /**
   * Has no methods; onEvent(GroupItemEvent) casts it to GroupPickListener.
   */
  public interface GroupCallback {
  }
}
