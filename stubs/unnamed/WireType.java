// Stands in for protobuf's WireFormat.FieldType: a field's declared type with its Java kind.
package unnamed;

public enum WireType {
    DOUBLE(ValueKind.DOUBLE), FLOAT(ValueKind.FLOAT), INT64(ValueKind.LONG), UINT64(ValueKind.LONG),
    INT32(ValueKind.INT), FIXED64(ValueKind.LONG), FIXED32(ValueKind.INT), BOOL(ValueKind.BOOLEAN),
    STRING(ValueKind.STRING), GROUP(ValueKind.MESSAGE), MESSAGE(ValueKind.MESSAGE), BYTES(ValueKind.BYTE_STRING),
    UINT32(ValueKind.INT), ENUM(ValueKind.ENUM), SFIXED32(ValueKind.INT), SFIXED64(ValueKind.LONG),
    SINT32(ValueKind.INT), SINT64(ValueKind.LONG);

    public final ValueKind kind;

    WireType(ValueKind kind) {
        this.kind = kind;
    }
}
