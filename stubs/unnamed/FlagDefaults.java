// Stand-in for the measurement SDK's flag-defaults marker; holds nothing.
package unnamed;

public final class FlagDefaults {
}
