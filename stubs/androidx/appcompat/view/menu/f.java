// Stand-in for the AppCompat MenuBuilder (obfuscated name f; the real-named MenuBuilder extends it):
// a menu of items kept by order, which a click on an item invokes.
package androidx.appcompat.view.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import java.util.ArrayList;
import java.util.function.Predicate;

public class f implements Menu {
    public final Context mContext;
    final ArrayList<h> items = new ArrayList<>();
    /** Told of a clicked item that its own listener did not take; Runnable: told of any change */
    public Predicate<MenuItem> callback;
    public Runnable onChange;

    public f(Context context) {
        mContext = context;
    }

    void changed() {
        if (onChange != null) onChange.run();
    }

    /** Adds an item in order (ties keep the adding order). */
    public MenuItem addInternal(int group, int id, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, group, id, order, title);
        int at = items.size();
        while (at > 0 && items.get(at - 1).order > order) at--;
        items.add(at, item);
        changed();
        return item;
    }

    /** performItemAction: the item's own click listener, else the callback */
    public boolean q(MenuItem item, j presenter, int flags) {
        h impl = (h) item;
        if (!impl.enabled) return false;
        if (impl.listener != null && impl.listener.onMenuItemClick(item)) return true;
        return callback != null && callback.test(item);
    }

    @Override public MenuItem add(CharSequence title) { return addInternal(0, 0, 0, title); }
    @Override public MenuItem add(int titleRes) { return add(mContext.getText(titleRes)); }
    @Override public MenuItem add(int group, int id, int order, CharSequence title) { return addInternal(group, id, order, title); }
    @Override public MenuItem add(int group, int id, int order, int titleRes) { return add(group, id, order, mContext.getText(titleRes)); }
    @Override public SubMenu addSubMenu(CharSequence title) { return addSubMenu(0, 0, 0, title); }
    @Override public SubMenu addSubMenu(int titleRes) { return addSubMenu(mContext.getText(titleRes)); }
    @Override public SubMenu addSubMenu(int group, int id, int order, CharSequence title) {
        throw new UnsupportedOperationException("this menu has no submenus");
    }
    @Override public SubMenu addSubMenu(int group, int id, int order, int titleRes) { return addSubMenu(group, id, order, mContext.getText(titleRes)); }
    @Override public int addIntentOptions(int group, int id, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) { return 0; }
    @Override public void removeItem(int id) { items.remove(findItem(id)); changed(); }
    @Override public void removeGroup(int group) { items.removeIf(i -> i.group == group); changed(); }
    @Override public void clear() { items.clear(); changed(); }
    @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { for (h i : items) if (i.group == group) i.checkable = checkable; changed(); }
    @Override public void setGroupVisible(int group, boolean visible) { for (h i : items) if (i.group == group) i.visible = visible; changed(); }
    @Override public void setGroupEnabled(int group, boolean enabled) { for (h i : items) if (i.group == group) i.enabled = enabled; changed(); }
    @Override public boolean hasVisibleItems() { return items.stream().anyMatch(i -> i.visible); }
    @Override public MenuItem findItem(int id) {
        for (h i : items) {
            if (i.id == id) return i;
            if (i.mSubMenu != null) {
                MenuItem found = i.mSubMenu.findItem(id);
                if (found != null) return found;
            }
        }
        return null;
    }
    @Override public int size() { return items.size(); }
    @Override public MenuItem getItem(int index) { return items.get(index); }
    @Override public void close() { }
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return false; }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return false; }
    @Override public boolean performIdentifierAction(int id, int flags) { MenuItem i = findItem(id); return i != null && q(i, null, flags); }
    @Override public void setQwertyMode(boolean isQwerty) { }
}
