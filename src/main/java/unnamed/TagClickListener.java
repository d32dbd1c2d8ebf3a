/*
 * Toggles a tag's selection when its chip is tapped. A selected chip shows a check icon tinted
 * with the tag's second colour, and a deselected chip shows no icon. The tag's id is added to or
 * removed from the adapter's selectedIds set to match.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.pellafen.susanin.R;

import java.util.HashSet;

public final class TagClickListener implements View.OnClickListener {
    public final GroupItemEvent item;
    public final TagSelectionSheet.TagAdapter.TagViewHolder holder;
    public final TagSelectionSheet.TagAdapter owner;

    @Override
    public final void onClick(View view) {
        TagSelectionSheet.TagAdapter adapter = this.owner;
        GroupItemEvent item = this.item;
        TagSelectionSheet.TagAdapter.TagViewHolder holder = this.holder;

        // The flag flips first, so the icon and set updates below follow the new state.
        item.selected = !item.selected;
        Chip chip = holder.chipView;
        int tagColor = item.getColors()[1];

        if (item.selected) {
            chip.setChipIconResource(R.drawable.ic_check_white_24dp);
            chip.setChipIconTint(ColorStateList.valueOf(tagColor));
        } else {
            chip.setChipIcon(null);
        }

        HashSet<Integer> selectedIds = adapter.selectedIds;
        // selectedIds is a set, so a repeated add or remove of the same id changes nothing.
        if (!item.selected)
            selectedIds.remove(item.id);
        else
            selectedIds.add(item.id);
    }

    public TagClickListener(TagSelectionSheet.TagAdapter tagAdapter, GroupItemEvent entry, TagSelectionSheet.TagAdapter.TagViewHolder tagViewHolder) {
        this.owner = tagAdapter;
        this.item = entry;
        this.holder = tagViewHolder;
    }
}
