/*
 * Handles remote camera-move calls. Code 1 casts itself to a proxy whose listener's handler is a
 * RulerController, redraws that ruler's preview line at the camera target and replies with no
 * exception; other codes return false.
 */
package unnamed;

import android.os.Parcel;

public abstract class CameraMoveListenerStub extends RemoteStub {

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply) {
        if (code == 1) {
            final RulerController cameraMoveHandler = (RulerController) ((ItemCallback) ((CameraMoveListenerProxy)this).listener).handler;
            cameraMoveHandler.drawPreviewLine(cameraMoveHandler.fragment.googleMap.getCameraPosition().target);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

}
