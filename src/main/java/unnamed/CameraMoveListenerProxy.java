/*
 * Holds the camera-move listener that CameraMoveListenerStub's onTransact reads when a remote call
 * arrives.
 */
package unnamed;

public final class CameraMoveListenerProxy extends CameraMoveListenerStub {

    public final MapView2.OnCameraMoveListener listener;

    public CameraMoveListenerProxy(final ItemCallback listener) {
        super();
        this.listener = listener;
    }
}
