/*
 * List adapter for point groups: each bound row shows its group's point count in the formatted
 * points string and forwards taps and long presses to the base adapter's handlers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.pellafen.susanin.R;

import java.util.ArrayList;

public final class PointsLoader
extends GroupListAdapter {
    @Override
    public final void bindItem(GroupListAdapter.GroupViewHolder holder, int position) {
        holder.sizeText.setText(String.format(this.context.getString(R.string.points_formated), Integer.valueOf(this.groups.get(position).pointCount)));
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                // Reads the holder's current adapter position at click time, not the bound
                // position, so the click stays correct after rows move.
                PointsLoader.this.handleClick(holder, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public final boolean onLongClick(View view) {
                PointsLoader.this.handleLongClick(holder);
                // Returning true consumes the long press, so Android does not also deliver a
                // normal click.
                return true;
            }
        });
    }

    public PointsLoader(ArrayList<GroupItemEvent> list, String title, int type, Context context) {
        super(list, title, type, context);
    }
}
