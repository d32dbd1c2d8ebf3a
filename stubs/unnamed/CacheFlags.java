// Stand-in for a measurement flag group and its holder; every flag holds its default: off.
package unnamed;

public interface CacheFlags {
    Supplier2 SUPPLIER = () -> new CacheFlags() { };

    default boolean getValue() {
        return false;
    }
}
