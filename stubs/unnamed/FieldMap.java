// Stands in for protobuf's SmallSortedMap made for a FieldSet: extension fields by descriptor.
package unnamed;

public class FieldMap extends SortedArrayMap<FieldDescriptor, Object> {
    public FieldMap(int arraySize) {
        super(arraySize);
    }
}
