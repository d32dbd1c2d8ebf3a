// Stand-in for a measurement flag group; here every flag holds its default: off / 0.
package unnamed;

public interface FlagSet {
    default long numericFlag() {
        return 0;
    }

    default boolean sessionFlag() {
        return false;
    }
}
