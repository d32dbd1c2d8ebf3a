// Stands in for protobuf's FieldSet.FieldDescriptorLite: an extension field's number, type and repetition, ordered by number.
package unnamed;

public interface FieldDescriptor extends Comparable<FieldDescriptor> {
    int getNumber();

    WireType getWireType();

    boolean isRepeated();
}
