// Stand-in for the AppCompat ShowableListMenu that a menu popup is (no member of it is called).
package unnamed;

public interface MenuItemClickHandler {
}
