// Stand-in for the Material NavigationView: shows its menu (app:menu, inflated into the navigation menu
// MenuBuilderWithSubMenu) as rows, a submenu's items under its title, and fires the item-selected
// listener (a) on a click.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import unnamed.MenuBuilderWithSubMenu;

public class NavigationView extends FrameLayout {
    /** OnNavigationItemSelectedListener */
    public interface a {
        boolean onNavigationItemSelected(MenuItem item);
    }

    final MenuBuilderWithSubMenu menu;
    final LinearLayout rows;
    a listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        addView(scroll);
        menu = new MenuBuilderWithSubMenu(context);
        menu.callback = item -> listener != null && listener.onNavigationItemSelected(item);
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        menu.onChange = this::showMenu;
        showMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(a listener) {
        this.listener = listener;
    }

    void showMenu() {
        rows.removeAllViews();
        addRows(menu, false);
    }

    private void addRows(Menu m, boolean header) {
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setMinHeight(3 * pad);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setEnabled(item.isEnabled());
            row.setActivated(item.isChecked());
            rows.addView(row);
            if (item.hasSubMenu()) {
                row.setEnabled(false);
                addRows(item.getSubMenu(), true);
            } else {
                row.setOnClickListener(v -> menu.q(item, null, 0));
            }
        }
    }
}
