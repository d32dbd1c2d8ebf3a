/*
 * Bottom sheet that lists tag groups from GROUP_POINTS_TABLE as chips, filters them by search
 * text, and reports the final selection on dismiss. onViewCreated loads the rows, flags those
 * whose IDs came in the arguments, and passes the list to submitList, which also picks the
 * empty-state message. The search watcher builds filtered sublists of allTags and submits those.
 * Selection lives both in each item's selected flag and in the selectedIds set shared with the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class TagSelectionSheet extends BottomSheetDialogFragment {
    /**
     * Every loaded group, ordered by descending id. Filtered lists hold the same item objects, so
     * flag changes made through a filtered view show up here too.
     */
    public ArrayList<GroupItemEvent> allTags;
    public TagAdapter adapter;
    public TagsSelectedListener listener;
    /**
     * The same set instance is handed to TagAdapter.
     */
    public HashSet<Integer> selectedIds;
    /**
     * IDs from the arguments, left unchanged so onDismiss can compare against them.
     */
    public HashSet<Integer> initialSelectedIds;
    public TextView emptyView;
    public static final int DEFAULT_INDEX = 0;
    /** The tags shown now (submitList's list); the add button edits it in place. */
    public ArrayList<GroupItemEvent> displayedTags;

    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
            // Both the query and the names are lower-cased with Locale.ROOT, making the match a
            // case-insensitive substring test; e.g. "  Ri " becomes "ri", which matches "Rivers".
            String query = s.toString().trim().toLowerCase(Locale.ROOT);
            ArrayList<GroupItemEvent> filtered = new ArrayList<>();
            if (query != null && !query.isEmpty()) {
                for (GroupItemEvent item : TagSelectionSheet.this.allTags) {
                    if (item.name.toLowerCase(Locale.ROOT).contains(query)) {
                        filtered.add(item);
                    }
                }
            } else {
                // A blank query shows a new list holding every tag, not allTags itself.
                filtered.addAll(TagSelectionSheet.this.allTags);
            }
            // Each call submits a new list instance, so ListAdapter diffs it against the previous
            // one.
            TagSelectionSheet.this.submitList(filtered);
        }
    };

    /**
     * The listener fires only if the chosen IDs differ from the initial ones, so it must be set
     * whenever the selection can change. The result is built from each item's selected flag in all
     * tags, which hold the adapter's items. Tags hidden by an active search are therefore kept.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        if (!this.selectedIds.equals(this.initialSelectedIds)) {
            ArrayList<GroupItemEvent> finalSelection = new ArrayList<>();
            for (GroupItemEvent allTags : this.allTags) {
                if (allTags.selected) {
                    finalSelection.add(allTags);
                }
            }
            this.listener.onTagsSelected(finalSelection);
        }
        super.onDismiss(dialog);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, because setStyle only affects dialogs created
        // afterwards.
        setStyle(STYLE_NORMAL, R.style.EditableBottomSheet);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view2 = inflater.inflate(R.layout.fragment_add_tag, container, false);
        return view2;
    }

    public TagSelectionSheet() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        ArrayList<GroupItemEvent> tags2 = new ArrayList<>();
        TrekDatabaseHelper dbh = new TrekDatabaseHelper(context);
        SQLiteDatabase db = dbh.getWritableDatabase();
        String[] columnsToReturn = {"id", "name"};
        Cursor cursor = db.query("GROUP_POINTS_TABLE", columnsToReturn, null, null, null, null, "id DESC");
        if (cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("id");
            int nameIndex = cursor.getColumnIndex("name");
            // If either column is missing, no tags are loaded and the sheet shows an empty list.
            if (idIndex >= 0 && nameIndex >= 0) {
                do {
                    int groupId = cursor.getInt(idIndex);
                    String groupName = cursor.getString(nameIndex);
                    tags2.add(new GroupItemEvent(groupName, groupId, 0));
                } while (cursor.moveToNext());
            }
        }
        // Values were copied into items, so the cursor and database can be closed before the UI
        // uses them.
        cursor.close();
        db.close();
        dbh.close();
        this.allTags = tags2;
        Bundle args = getArguments();
        // Missing arguments or a missing array mean nothing starts selected.
        int[] selectedIds = args == null ? null : args.getIntArray("SELECTED_GROUPS_KEY");
        HashSet<Integer> selected = new HashSet<>();
        if (selectedIds != null) {
            for (int id2 : selectedIds) {
                selected.add(Integer.valueOf(id2));
            }
        }
        this.initialSelectedIds = selected;
        // A copy, so later changes to the selection leave initialSelectedIds intact for the
        // dismiss comparison.
        this.selectedIds = new HashSet<>(this.initialSelectedIds);
        if (!this.initialSelectedIds.isEmpty()) {
            for (GroupItemEvent tag : this.allTags) {
                tag.selected = this.initialSelectedIds.contains(Integer.valueOf(tag.id));
            }
        }
        // The first list shown is allTags itself, so until a search runs, in-place edits to
        // displayedTags also change allTags.
        ArrayList<GroupItemEvent> filteredByContext = this.allTags;
        // emptyView and adapter must be assigned before submitList, which uses both.
        this.emptyView = (TextView) view.findViewById(R.id.tvEmptyList);
        this.adapter = new TagAdapter(this.selectedIds);
        submitList(filteredByContext);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rvTags);
        rv.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context)); // the chips one under another
        rv.setAdapter(this.adapter);
        EditText etName = (EditText) view.findViewById(R.id.etTagName);
        etName.addTextChangedListener(this.searchWatcher);
        View btnAdd = view.findViewById(R.id.btnAdd);
        Bundle addArgs = getArguments();
        // With no arguments, adding is treated as allowed; otherwise the button is hidden with
        // View.GONE.
        if (addArgs == null || addArgs.getBoolean("ADD_ALLOWED_KEY")) {
            btnAdd.setOnClickListener(new ClickHandler2(1, this, etName));
        } else {
            btnAdd.setVisibility(8);
        }
        Context prefsContext = requireContext();
        // Opens fully when PREF_ORIENTATION is set, falling back to whether the device counts as a
        // tablet when the preference is absent.
        boolean fullOnStart = PreferenceManager.getDefaultSharedPreferences(prefsContext)
                .getBoolean("PREF_ORIENTATION", GeoUtils.isTablet(requireContext()));
        if (fullOnStart) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            // getDialog can be null, for example when the fragment is not shown as a dialog.
            if (dialog != null) {
                // expand the sheet fully
                dialog.getBehavior().setState(3);
            }
        }
    }

    /**
     * Records the list as displayedTags and toggles the empty view. When adding is allowed, the
     * empty message is message_no_tags_global if there are no tags at all, or
     * message_no_tags_there if only the filter left none. When adding is not allowed, the matching
     * _filter variants are used.
     */
    public void submitList(ArrayList<GroupItemEvent> list) {
        this.displayedTags = list;
        int messageResId;
        if (list.isEmpty()) {
            this.emptyView.setVisibility(0);
            TextView textView2 = this.emptyView;
            Bundle bundle = getArguments();
            boolean addAllowed = bundle == null || bundle.getBoolean("ADD_ALLOWED_KEY");
            if (addAllowed) {
                if (this.allTags.isEmpty()) {
                    messageResId = R.string.message_no_tags_global;
                } else {
                    messageResId = R.string.message_no_tags_there;
                }
            } else if (this.allTags.isEmpty()) {
                messageResId = R.string.message_no_tags_global_filter;
            } else {
                messageResId = R.string.message_no_tags_there_filter;
            }
            textView2.setText(messageResId);
        } else {
            this.emptyView.setVisibility(8);
        }
        // The adapter receives the same list instance kept in displayedTags.
        this.adapter.submitList(list);
    }

    public static final class TagAdapter extends ListAdapter<GroupItemEvent, TagAdapter.TagViewHolder> {
        /**
         * Items are matched by id and compared by name only. A change to the selected flag or
         * colours alone is therefore not detected as a content change by the diff.
         */
        public static final DiffUtil.ItemCallback<GroupItemEvent> DIFF_CALLBACK = new DiffUtil.ItemCallback<GroupItemEvent>() {
            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public boolean areItemsTheSame(GroupItemEvent groupItemEvent, GroupItemEvent t1) {
                return groupItemEvent.id == t1.id;
            }

            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public boolean areContentsTheSame(GroupItemEvent groupItemEvent, GroupItemEvent t1) {
                return groupItemEvent.name.equals(t1.name);
            }
        };
        public final HashSet<Integer> selectedIds;

        public static final class TagViewHolder extends RecyclerView.ViewHolder {
            public final Chip chipView;

            public TagViewHolder(Context context) {
                // Each row is a bare Chip created in code rather than inflated from a layout.
                super(new Chip(context, null));
                this.chipView = (Chip) this.itemView;
            }
        }

        public TagAdapter(HashSet<Integer> hashSet) {
            super(DIFF_CALLBACK);
            this.selectedIds = hashSet;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TagViewHolder(parent.getContext());
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(TagViewHolder holder, int position) {
            GroupItemEvent tag = getItem(position);
            // getColors()[0] is the chip background, and [1] is used for both the text and the
            // check-icon tint.
            holder.chipView.setChipBackgroundColor(ColorStateList.valueOf(tag.getColors()[0]));
            holder.chipView.setTextColor(tag.getColors()[1]);
            holder.chipView.setText(tag.name);
            Chip chip = holder.chipView;
            boolean isSelected = tag.selected;
            int textColor = tag.getColors()[1];
            // Selected chips get a check icon in the text colour, while unselected ones have their
            // icon cleared, since recycled holders may still carry a previous icon.
            if (isSelected) {
                chip.setChipIconResource(R.drawable.ic_check_white_24dp);
                ColorStateList csl = ColorStateList.valueOf(textColor);
                chip.setChipIconTint(csl);
            } else {
                chip.setChipIcon(null);
            }

            holder.chipView.setChecked(tag.selected);
            // A new click listener is set on every bind, capturing this bind's tag and holder.
            holder.chipView.setOnClickListener(new TagClickListener(this, tag, holder));
        }
    }
}
