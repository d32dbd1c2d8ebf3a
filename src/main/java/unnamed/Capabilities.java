/*
 * Reports three boolean abilities: draggable, hideable, and fit to contents.
 */
package unnamed;

public interface Capabilities {
    boolean isDraggable();
    boolean isHideable();
    boolean isFitToContents();
}
