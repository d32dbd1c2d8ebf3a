package unnamed;

import android.content.Context;

import com.pellafen.susanin.R;

import java.util.ArrayList;

/** The track groups list: each group with its track count; a tap picks it, a long press selects it. */
public final class GroupTrekAdapter extends GroupListAdapter {
    public GroupTrekAdapter(ArrayList<GroupItemEvent> list, String title, int type, Context context) {
        super(list, title, type, context);
    }

    @Override
    public final void bindItem(GroupListAdapter.GroupViewHolder holder, int position) {
        holder.sizeText.setText(context.getString(R.string.treks_formated, groups.get(position).pointCount));
        holder.itemView.setOnClickListener(v -> handleClick(holder, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            handleLongClick(holder);
            return true;
        });
    }
}
