// Stand-in for the measurement SDK's phenotype flag context; holds nothing.
package unnamed;

public final class FlagContext {
    public static final FlagSetting DEFAULT = new FlagSetting();
}
