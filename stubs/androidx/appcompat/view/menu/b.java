// Stand-in for the AppCompat CascadingMenuPopup (obfuscated name b): a menu popup whose item clicks
// the menu performs with flag 4 (close all menus).
package androidx.appcompat.view.menu;

public abstract class b extends unnamed.MenuPopupBase {
}
