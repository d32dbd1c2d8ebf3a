/*
 * RecyclerView adapter that shows group items, binds each row's name and icon, and turns clicks
 * into events posted on the default EventDispatcher. Selection lives in selectedIds as string
 * positions: toggleSelection and handleLongClick change it, and onBindViewHolder reads it, so a
 * rebound row repaints the same selection. Position 0 is never added to the selection. Subclasses
 * supply bindItem, which runs after the shared binding, while handleClick and handleLongClick are
 * the public entry points for click handling.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {
    public final String className = getClass().getSimpleName();
    public final ArrayList<GroupItemEvent> groups;
    public final int category;
    /**
     * Selected adapter positions stored as decimal strings, for example position 3 as "3"; binding
     * checks them only while selectionMode is true.
     */
    public final HashSet<String> selectedIds;
    public final String actionTag;
    public final Context context;
    /**
     * Read by binding and click handling; nothing in this class sets it after the constructor sets
     * it to false.
     */
    public boolean selectionMode;

    public GroupListAdapter(ArrayList<GroupItemEvent> groups, String actionTag, int category, Context context) {
        this.groups = groups;
        this.actionTag = actionTag;
        this.category = category;
        this.context = context;
        selectionMode = false;
        selectedIds = new HashSet<>();
    }

    @NonNull
    @Override
    public final GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull final GroupViewHolder holder, int i) {
        // Selection is painted only in selection mode; otherwise every row shows the plain folder
        // icon, even when its position is still in selectedIds.
        if (selectionMode && selectedIds.contains(String.valueOf(i))){
            holder.itemView.setSelected(true);
            holder.iconView.setBackgroundResource(R.drawable.circle_checked);
            holder.iconView.setImageResource(R.drawable.ic_check_white_24dp);
        } else {
            holder.itemView.setSelected(false);
            holder.iconView.setBackgroundResource(R.drawable.circle_green);
            holder.iconView.setImageResource(R.drawable.ic_folder_white_24dp);
        }
        // Position 0 is never selected and always gets the accent circle.
        if (i == 0) holder.iconView.setBackgroundResource(R.drawable.circle_accent);
        // The bound item is kept on the holder so that click handlers post it without looking it
        // up by position.
        holder.item = groups.get(i);
        holder.nameText.setText(groups.get(i).name);
        // bindItem runs last, so a subclass can change any view the shared code has already set.
        bindItem(holder, i);
    }

    public abstract void bindItem(final GroupViewHolder holder, final int i);

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    public final void handleClick(GroupViewHolder holder, int i) {
        if (selectionMode) {
            toggleSelection(holder, i);
        } else {
            // A switch on a null String would throw NullPointerException, so the null tag is
            // handled first and posts the item itself; an unknown tag posts nothing.
            if (actionTag == null) {
                EventDispatcher.getDefault().post(holder.item);
            } else {
                switch (actionTag) {
                    case "ACTION_MODE_TAG":
                        EventDispatcher.getDefault().post(new ValueHolder(holder.item));
                        break;
                    case "MAP_TAG":
                        EventDispatcher.getDefault().post(new ValueHolder(holder.item));
                        break;
                    case "description":
                        EventDispatcher.getDefault().post(new GroupIdEvent(category));
                        break;
                }
            }
        }
    }

    public final void toggleSelection(GroupViewHolder holder, int i) {
        // Position 0 never toggles and posts no selection event.
        if (i != 0) {
            if (selectedIds.contains(String.valueOf(i))) {
                holder.itemView.setSelected(false);
                holder.iconView.setBackgroundResource(R.drawable.circle_green);
                holder.iconView.setImageResource(R.drawable.ic_folder_white_24dp);
                selectedIds.remove(String.valueOf(i));
            } else {
                holder.itemView.setSelected(true);
                holder.iconView.setBackgroundResource(R.drawable.circle_checked);
                holder.iconView.setImageResource(R.drawable.ic_check_white_24dp);
                selectedIds.add(String.valueOf(i));
            }
            // The false flag marks a toggle, while handleLongClick posts true when it selects a
            // row outside selection mode.
            EventDispatcher.getDefault().post(new GroupSelectionEvent(holder.item, false));
        }
    }

    public final void handleLongClick(GroupViewHolder holder) {
        // Uses the holder's current adapter position rather than a position passed in by the
        // caller.
        int i = holder.getAdapterPosition();
        // Long press selects only when no action tag is set and never on position 0; outside
        // selection mode it adds the row without checking selectedIds.
        if (i != 0 && actionTag==null) {
            if (!selectionMode) {
                holder.itemView.setSelected(true);
                holder.iconView.setBackgroundResource(R.drawable.circle_checked);
                holder.iconView.setImageResource(R.drawable.ic_check_white_24dp);
                selectedIds.add(String.valueOf(i));
                EventDispatcher.getDefault().post(new GroupSelectionEvent(holder.item, true));
            } else {
                toggleSelection(holder, i);
            }
        }
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView sizeText;
        public final ImageView iconView;
        public final View itemView;
        public GroupItemEvent item;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameText = itemView.findViewById(R.id.textGroupName);
            sizeText = itemView.findViewById(R.id.textGroupSize);
            iconView = itemView.findViewById(R.id.icon_group);
        }
    }

}
