// Stand-in for the AppCompat MenuItemImpl under its real name (members in its obfuscated-name base h).
package androidx.appcompat.view.menu;

public class MenuItemImpl extends h {
    MenuItemImpl(f menu, int group, int id, int order, CharSequence title) {
        super(menu, group, id, order, title);
    }
}
