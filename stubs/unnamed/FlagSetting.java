// Stand-in for the measurement SDK's flag-setting marker; holds nothing.
package unnamed;

public final class FlagSetting {
}
