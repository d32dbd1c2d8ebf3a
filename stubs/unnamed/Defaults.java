// Stand-in for the measurement SDK's default value.
package unnamed;

public final class Defaults {
    public static final Object VALUE = Boolean.FALSE;
}
