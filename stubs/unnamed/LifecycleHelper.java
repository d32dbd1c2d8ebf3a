// Stand-in for Play services' DeferredLifecycleHelper of a map view, on the bundled LifecycleHost: lifecycle steps wait
// until the map delegate exists (delegate and a are the code's two names for it; they hide the host's ready listener)
// and the map-ready callbacks asked for before that wait in i.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class LifecycleHelper extends LifecycleHost<LifecycleDelegate> {
    public LifecycleDelegate delegate, a;
    public final ArrayList<MapCallback> i = new ArrayList<>();

    /** Makes the map delegate (Play services answer available here). */
    protected abstract LifecycleDelegate create();

    protected abstract MapRenderer renderer();

    @Override
    public final void setUp(DelegateReadyListener listener) {
        if (delegate != null) return;
        delegate = a = create();
        try {
            for (MapCallback c : i) renderer().getMapAsync(new com.google.android.gms.maps.a(c));
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
        i.clear();
        listener.onDelegateCreated(delegate);
    }

    /** onCreate: asks for the delegate. */
    public final void create(Bundle state) { setUp(super.delegate); }

    public final void runWhenReady(Bundle state, PendingOperation op) { enqueueRequest(state, op); }
    public final void runOnDelegate(Bundle state, PendingOperation op) { enqueueRequest(state, op); }
    public final void dropPendingUntil(int state) { if (pending != null) trimTo(state); }
}
