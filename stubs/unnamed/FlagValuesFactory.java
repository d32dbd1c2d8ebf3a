// Stand-in for the measurement SDK's default flag group: every flag off.
package unnamed;

public final class FlagValuesFactory implements FlagValues {
}
