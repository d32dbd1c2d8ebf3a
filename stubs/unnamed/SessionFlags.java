// Stand-in for a measurement flag group and its holder; every flag holds its default: off.
package unnamed;

public interface SessionFlags {
    Supplier2 SUPPLIER = () -> new SessionFlagValues() { };

    default boolean getSession() {
        return false;
    }
}
