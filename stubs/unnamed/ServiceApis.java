// Stand-in for the Play services API an activity-bound client uses, with its options.
package unnamed;

public final class ServiceApis {
    public static final class Options implements Api.ApiOptions {
        public static final Options DEFAULT = new Options();
    }

    public static final Api<Options> API = new Api<>("ServiceApis.API", null, new Api.ClientKey<>());
}
