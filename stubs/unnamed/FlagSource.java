// Stand-in for a measurement flag source; its flag holds the default: off.
package unnamed;

public interface FlagSource {
    Supplier2 SUPPLIER = () -> new FlagValues() { };

    default boolean value() {
        return false;
    }
}
