/*
 * Read-only view of an item: an id, a MessageLite value and an enabled flag.
 */
package unnamed;

public interface ItemInfo {
    int getId();
    MessageLite getValue();
    boolean isEnabled();
}
