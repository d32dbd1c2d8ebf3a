// Stand-in for datatransport's scheduler configuration.
package unnamed;

public final class PrefsConfig {
}
