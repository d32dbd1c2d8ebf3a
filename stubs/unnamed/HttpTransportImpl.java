// Stand-in for google-http-client's HTTP transport: the local Drive sends nothing over the network, so it holds nothing.
package unnamed;

public final class HttpTransportImpl {
}
