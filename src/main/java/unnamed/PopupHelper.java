package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

/** A popup list under a button: one row per text with its icon; a chosen row closes it and goes to the listener. */
public final class PopupHelper {
    public static ListPopupWindow show(Context activity, View anchor, int gravity, String[] contents, Integer[] icons, AdapterView.OnItemClickListener listener) {
        ListPopupWindow popup = new ListPopupWindow(activity);
        int padding = (int) GeoUtils.dpToPx(12, activity);
        popup.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, contents) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(icons[position], 0, 0, 0);
                row.setCompoundDrawablePadding(padding);
                return row;
            }
        });
        popup.setAnchorView(anchor);
        popup.setDropDownGravity(gravity);
        popup.setContentWidth((int) GeoUtils.dpToPx(260, activity));
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        popup.show();
        return popup;
    }
}
