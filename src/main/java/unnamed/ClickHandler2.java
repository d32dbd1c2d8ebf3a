/*
 * Dispatches a click on an integer kind fixed at construction, casting owner and payload to the
 * types that kind expects. Kind 0 forwards the click to the owner listener; kind 1 selects or
 * creates a tag named by the payload's text field on a tag selection sheet; kinds 2 and 3 pass a
 * file list to purchaseSku; any other kind opens a delete-sound dialog.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadSingleOzfActivity;
import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;

import java.util.Iterator;
import java.util.List;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0: {
            // An item row's click goes on to the row's own listener.
            ((View.OnClickListener) this.owner).onClick(view);
            return;
        }
        case 1: {
            TagSelectionSheet sheet = (TagSelectionSheet) this.owner;
            EditText input = (EditText) this.payload;
            int defaultIndex = TagSelectionSheet.DEFAULT_INDEX;
            // Surrounding whitespace is trimmed first, so a name of only spaces takes the
            // empty-tag toast path.
            String tagName = input.getText().toString().trim();
            Context context;
            int messageId;
            if (!tagName.isEmpty()) {
                // Names match case-insensitively and the first match ends the search, so typing
                // Lake when lake exists reuses that tag instead of adding a duplicate.
                Iterator<GroupItemEvent> iterator = sheet.allTags.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        GroupItemEvent tag = iterator.next();
                        if (!tag.name.equalsIgnoreCase(tagName)) {
                            continue;
                        }
                        // An already selected match only breaks out to the toast below; the lists
                        // and the input text stay as they are.
                        if (tag.selected) {
                            context = sheet.u();
                            messageId = R.string.toast_message_tag_already_added;
                            break;
                        }
                        // The tag is replaced, not changed in place: a selected copy takes its
                        // position in both lists. If it is not displayed now, indexOf gives -1 and
                        // the lists stay unchanged, though the list is still resubmitted and the
                        // id added.
                        int indexOf = sheet.displayedTags.indexOf(tag);
                        if (indexOf >= 0) {
                            sheet.displayedTags.remove(indexOf);
                            GroupItemEvent selectedTag = new GroupItemEvent(tag.name, tag.id, tag.pointCount);
                            selectedTag.selected = true;
                            sheet.displayedTags.add(indexOf, selectedTag);
                            sheet.allTags.set(sheet.allTags.indexOf(tag), selectedTag); // kept when the field's search is cleared
                        }
                        sheet.submitList(sheet.displayedTags);
                        sheet.selectedIds.add(tag.id);
                    } else {
                        // unknown tag: store it as a new group and select it
                        Context dbContext = sheet.u();
                        SQLiteOpenHelper helper = new TrekDatabaseHelper(dbContext);
                        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("name", tagName);
                        // SQLiteDatabase.insert returns the new row id, or -1 on failure; that
                        // value is narrowed to int and becomes the tag id.
                        long insert = writableDatabase.insert("GROUP_POINTS_TABLE", null, values);
                        writableDatabase.close();
                        helper.close();
                        int newId = (int) insert;
                        // A new group starts with a point count of 0 and goes to the top of both
                        // lists.
                        GroupItemEvent newTag = new GroupItemEvent(tagName, newId, 0);
                        newTag.selected = true;
                        sheet.allTags.add(0, newTag); // kept when the field's search is cleared
                        sheet.displayedTags.add(0, newTag);
                        sheet.selectedIds.add(newId);
                        sheet.submitList(sheet.displayedTags);
                    }
                    // The input is cleared only after a tag was selected or created; both toast
                    // paths leave the text in place.
                    input.setText(null);
                    return;
                }
            } else {
                context = sheet.u();
                messageId = R.string.toast_message_empty_tag;
            }
            Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
            return;
        }
        case 2: {
            // Kinds 2 and 3 differ only in the owner's class; both pass the payload list to
            // purchaseSku.
            BaseMapDownloadActivity activity = (LoadSingleOzfActivity) this.owner;
            List files = (List) this.payload;
            int defaultValue = LoadSingleOzfActivity.DEFAULT_VALUE;
            activity.purchaseSku(files);
            return;
        }
        case 3: {
            BaseMapDownloadActivity activity = (ShubertLoaderActivity) this.owner;
            List files = (List) this.payload;
            int[] colors = ShubertLoaderActivity.MARKER_COLORS;
            activity.purchaseSku(files);
            return;
        }
        default: {
            androidx.fragment.app.l fragment = (DescriptionPointFragment) this.owner;
            LinearLayout container = (LinearLayout) this.payload;
            String tag = DescriptionPointFragment.logTag;
            // The path is read from a static field of the fragment class, not from the owner, and
            // the container goes into a static field shared by all dialogs of that class.
            String path = DescriptionPointFragment.audioPath;
            DeleteSoundDialogFragment dialog = new DeleteSoundDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("path_key", path);
            dialog.p0(bundle);
            DeleteSoundDialogFragment.container = container;
            dialog.z0(fragment.s().s(), null);
            return;
        }
        }
    }

    public ClickHandler2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
