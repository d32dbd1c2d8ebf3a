// Stand-in for Play services' LocationServices.API, the API the first-commit LocationClient is built on.
package unnamed;

public final class LocationServicesApi {
    public static final Api<ServiceApi.Options.NoOptions> API = new Api<>("LocationServices.API", null, new Api.ClientKey<>());
}
