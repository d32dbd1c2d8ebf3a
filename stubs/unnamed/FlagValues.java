// Stand-in for a measurement flag group; here every flag holds its default: off.
package unnamed;

public interface FlagValues {
    default boolean sessionValue() {
        return false;
    }

    default boolean storageValue() {
        return false;
    }
}
