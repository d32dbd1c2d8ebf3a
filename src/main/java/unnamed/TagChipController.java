package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag chips of a point (mode 0: its gpcr links, the card) or of the points filter (mode 1: the
 * filter's tags). A tap on the chips or on "no tags" opens TagSelectionSheet (adding new tags allowed
 * in mode 0); the chosen tags are stored (gpcr rows of the point, or the filter's set) and shown.
 */
public class TagChipController implements TagsSelectedListener {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int pointId;
    public final ChipGroup chipGroup;
    public final View noTagsView;
    public final short mode;
    public final FilterState filterState;
    public final ArrayList<GroupItemEvent> tags = new ArrayList<>();

    public TagChipController(Context context, FragmentManager fragmentManager, int pointId, ChipGroup chipGroup, View noTagsView, short mode, FilterState filterState) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.pointId = pointId;
        this.chipGroup = chipGroup;
        this.noTagsView = noTagsView;
        this.mode = mode;
        this.filterState = filterState;
    }

    /** Loads the tags (the point's, or the filter's) and shows them. */
    public final void bind() {
        tags.clear();
        TrekDatabaseHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = mode == 0
                ? db.rawQuery("SELECT id, name FROM GROUP_POINTS_TABLE WHERE id IN (SELECT t_id FROM gpcr WHERE p_id = ?) ORDER BY name", new String[]{String.valueOf(pointId)})
                : db.query("GROUP_POINTS_TABLE", new String[]{"id", "name"}, null, null, null, null, "name");
        while (c.moveToNext()) {
            if (mode == 0 || filterState.tagFilter.contains(c.getInt(0))) tags.add(new GroupItemEvent(c.getString(1), c.getInt(0), 0));
        }
        c.close();
        db.close();
        helper.close();
        show();
        noTagsView.setOnClickListener(v -> openSheet());
        chipGroup.setOnClickListener(v -> openSheet());
    }

    public final void show() {
        chipGroup.removeAllViews();
        for (GroupItemEvent tag : tags) {
            Chip chip = new Chip(context, null);
            chip.setText(tag.name);
            chip.setChipBackgroundColor(ColorStateList.valueOf(tag.getColors()[0]));
            chip.setTextColor(tag.getColors()[1]);
            chip.setOnClickListener(v -> openSheet());
            chipGroup.addView(chip);
        }
        noTagsView.setVisibility(tags.isEmpty() ? View.VISIBLE : View.GONE);
        chipGroup.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void openSheet() {
        TagSelectionSheet sheet = new TagSelectionSheet();
        Bundle args = new Bundle();
        args.putIntArray("SELECTED_GROUPS_KEY", toIdArray(tags));
        args.putBoolean("ADD_ALLOWED_KEY", mode == 0);
        sheet.p0(args);
        sheet.listener = this;
        sheet.z0(fragmentManager, null);
    }

    public static int[] toIdArray(java.util.Collection<?> items) {
        if (items == null) return null;
        int[] ids = new int[items.size()];
        int i = 0;
        for (Object item : items) ids[i++] = item instanceof GroupItemEvent ? ((GroupItemEvent) item).id : (Integer) item;
        return ids;
    }

    @Override
    public void onTagsSelected(ArrayList<GroupItemEvent> selected) {
        setTags(selected);
    }

    /** The given tags become the point's (or the filter's) tags. */
    public final void setTags(List<GroupItemEvent> selected) {
        tags.clear();
        tags.addAll(selected);
        if (mode == 0) {
            TrekDatabaseHelper helper = new TrekDatabaseHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("gpcr", "p_id = ?", new String[]{String.valueOf(pointId)});
            ContentValues values = new ContentValues();
            for (GroupItemEvent tag : selected) {
                values.put("t_id", tag.id);
                values.put("p_id", pointId);
                db.insert("gpcr", null, values);
            }
            db.close();
            helper.close();
        } else {
            filterState.tagFilter.clear();
            for (GroupItemEvent tag : selected) filterState.tagFilter.add(tag.id);
        }
        show();
    }

    public final void submit(List<GroupItemEvent> selected) {
        setTags(selected);
    }
}
