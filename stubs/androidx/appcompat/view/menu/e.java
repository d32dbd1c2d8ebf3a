// Stand-in for the AppCompat MenuAdapter (obfuscated name e): the visible items of its menu (b) as rows.
package androidx.appcompat.view.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.ArrayList;

public class e extends BaseAdapter {
    public final f b;

    public e(f menu) {
        b = menu;
    }

    ArrayList<h> visible() {
        ArrayList<h> list = new ArrayList<>();
        for (h item : b.items) if (item.visible) list.add(item);
        return list;
    }

    @Override public int getCount() { return visible().size(); }
    @Override public h getItem(int position) { return visible().get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(getItem(position).mTitle);
        return row;
    }
}
