// Stand-in for Play services' LifecycleDelegate as the deferred lifecycle helper holds it.
package unnamed;

public interface HostedDelegate {}
