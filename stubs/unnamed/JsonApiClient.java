// Stand-in for google-api-client's AbstractGoogleJsonClient: the base of the Drive service, which works on this machine.
package unnamed;

public abstract class JsonApiClient {
}
