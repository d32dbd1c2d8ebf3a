// Stand-in for Play services' Api.ClientKey: identifies an API's client.
package unnamed;

public final class ClientKey<C> {}
