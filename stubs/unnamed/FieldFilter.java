// Stands in for protobuf's Internal.EnumVerifier as called here: whether an enum value is known.
package unnamed;

public interface FieldFilter {
    boolean test(int value);
}
