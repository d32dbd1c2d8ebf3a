/*
 * Holds the given Ruler.DragHandler in handle, typed as a LayerFactory.MarkerDragListener.
 */
package unnamed;

public final class WrappedHandle extends MarkerDragListenerStub {
    public final LayerFactory.MarkerDragListener handle;

    public WrappedHandle(Ruler.DragHandler callback) {
        this.handle = callback;
    }
}
