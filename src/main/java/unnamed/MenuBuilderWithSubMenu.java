/*
 * MenuBuilder whose submenus are NavigationSubMenu instances. addSubMenu adds the item through
 * addInternal, attaches a new NavigationSubMenu to it, and gives that submenu's header the item's
 * title.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class MenuBuilderWithSubMenu extends MenuBuilder {


    public MenuBuilderWithSubMenu(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        // The cast assumes addInternal returns a MenuItemImpl.
        MenuItemImpl sh = (MenuItemImpl) addInternal(groupId, itemId, order, title);

        NavigationSubMenu svb = new NavigationSubMenu(mContext, this, sh);
        sh.mSubMenu = svb;
        svb.setHeaderTitle(sh.mTitle);

        return svb;
    }
}
