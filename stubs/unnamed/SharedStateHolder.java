// Stands in for protobuf's MessageLiteOrBuilder: implemented by generated lite messages.
package unnamed;

public interface SharedStateHolder {
}
