// Stand-in for the Material NavigationSubMenu: the submenu an item of the navigation menu holds.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationSubMenu extends MenuBuilder implements SubMenu {
    final MenuBuilder parent;
    final MenuItemImpl item;
    CharSequence header;

    public NavigationSubMenu(Context context, MenuBuilder parent, MenuItemImpl item) {
        super(context);
        this.parent = parent;
        this.item = item;
        callback = i -> parent.q(i, null, 0);
        onChange = () -> { if (parent.onChange != null) parent.onChange.run(); };
    }

    @Override public SubMenu setHeaderTitle(CharSequence title) { header = title; return this; }
    @Override public SubMenu setHeaderTitle(int titleRes) { return setHeaderTitle(mContext.getText(titleRes)); }
    @Override public SubMenu setHeaderIcon(Drawable icon) { return this; }
    @Override public SubMenu setHeaderIcon(int iconRes) { return this; }
    @Override public SubMenu setHeaderView(View view) { return this; }
    @Override public void clearHeader() { header = null; }
    @Override public SubMenu setIcon(Drawable icon) { item.setIcon(icon); return this; }
    @Override public SubMenu setIcon(int iconRes) { item.setIcon(iconRes); return this; }
    @Override public MenuItem getItem() { return item; }
}
