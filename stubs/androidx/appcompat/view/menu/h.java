// Stand-in for the AppCompat MenuItemImpl (obfuscated name h; the real-named MenuItemImpl extends it):
// a menu item that keeps what the menu XML or the code sets on it.
package androidx.appcompat.view.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class h implements MenuItem {
    final f menu;
    final int id, group, order;
    public CharSequence mTitle;
    public SubMenu mSubMenu;
    CharSequence condensed;
    Drawable icon;
    Intent intent;
    boolean checkable, checked, visible = true, enabled = true;
    OnMenuItemClickListener listener;
    View actionView;

    h(f menu, int group, int id, int order, CharSequence title) {
        this.menu = menu;
        this.group = group;
        this.id = id;
        this.order = order;
        mTitle = title;
    }

    private MenuItem changed() {
        menu.changed();
        return this;
    }

    @Override public int getItemId() { return id; }
    @Override public int getGroupId() { return group; }
    @Override public int getOrder() { return order; }
    @Override public MenuItem setTitle(CharSequence title) { mTitle = title; return changed(); }
    @Override public MenuItem setTitle(int title) { return setTitle(menu.mContext.getText(title)); }
    @Override public CharSequence getTitle() { return mTitle; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { condensed = title; return this; }
    @Override public CharSequence getTitleCondensed() { return condensed != null ? condensed : mTitle; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return changed(); }
    @Override public MenuItem setIcon(int iconRes) { return setIcon(iconRes == 0 ? null : menu.mContext.getDrawable(iconRes)); }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { return this; }
    @Override public char getNumericShortcut() { return 0; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { return this; }
    @Override public char getAlphabeticShortcut() { return 0; }
    @Override public MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return changed(); }
    @Override public boolean isCheckable() { return checkable; }
    @Override public MenuItem setChecked(boolean checked) { this.checked = checked; return changed(); }
    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean visible) { this.visible = visible; return changed(); }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return changed(); }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return mSubMenu != null; }
    @Override public SubMenu getSubMenu() { return mSubMenu; }
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { this.listener = listener; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int actionEnum) { }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    @Override public MenuItem setActionView(View view) { actionView = view; return this; }
    @Override public MenuItem setActionView(int resId) { return this; }
    @Override public View getActionView() { return actionView; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
}
