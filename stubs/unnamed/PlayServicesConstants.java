// Stand-in for Play services' GoogleApiAvailability constants: the version the app was built against.
package unnamed;

public final class PlayServicesConstants {
    public static final int MIN_VERSION = ServicesVersion.versionCode;
}
