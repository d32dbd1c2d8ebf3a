// Stand-in for the handler of the Play services connection manager; nothing connects here.
package unnamed;

public final class ServiceHandler {
    public final ServiceManager manager;

    public ServiceHandler(ServiceManager manager) {
        this.manager = manager;
    }
}
