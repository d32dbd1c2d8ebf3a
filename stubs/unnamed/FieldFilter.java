// Stands in for protobuf's Internal.EnumVerifier as called here: whether the current enum value is known.
package unnamed;

public interface FieldFilter {
    boolean test();
}
