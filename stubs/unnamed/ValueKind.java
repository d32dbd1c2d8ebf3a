// Stands in for protobuf's WireFormat.JavaType: the Java kind of a field's values.
package unnamed;

public enum ValueKind {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
