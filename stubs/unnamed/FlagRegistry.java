// Stand-in for the measurement SDK's flag registry: touching it only loads the flag defaults.
package unnamed;

public final class FlagRegistry {
    public static final FlagDefaults defaults = new FlagDefaults();
    public static final FlagContext instance = new FlagContext();
}
