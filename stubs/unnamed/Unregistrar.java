// Stand-in for Play services' UnregisterListenerMethod as a registration holds it.
package unnamed;

public interface Unregistrar {}
