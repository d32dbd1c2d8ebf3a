// Stand-in for google-http-client's JSON factory: the local Drive needs no JSON, so it holds nothing.
package unnamed;

public final class JsonFactoryImpl {
}
