// Another name of Play services' IObjectWrapper binder interface (with its Stub), as the certificate query reads its context.
package unnamed;

public interface ContextBinderHelper extends RemoteObjectWrapper {}
