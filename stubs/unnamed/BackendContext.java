// Stand-in for datatransport's transport context as the event writer reads it; TransportContext implements it.
package unnamed;

public interface BackendContext {
    String getBackendName();

    byte[] getExtras();

    PriorityCodes getPriority();
}
