// Stand-in for the measurement SDK's flag-source holder: touching it only loads the default source.
package unnamed;

public final class FlagSources {
    public static final FlagSource defaultSource = new FlagSource() { };
}
