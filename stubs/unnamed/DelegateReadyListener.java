// Stand-in for the Play services listener told when a deferred lifecycle helper's delegate exists: runs the waiting steps.
package unnamed;

public final class DelegateReadyListener {
    public final LifecycleHost host;

    public DelegateReadyListener(LifecycleHost host) { this.host = host; }

    public void onDelegateCreated(HostedDelegate delegate) {
        host.target = delegate;
        if (host.pending != null) {
            while (!host.pending.isEmpty()) ((PendingOperation) host.pending.removeFirst()).execute();
        }
        host.savedState = null;
    }
}
