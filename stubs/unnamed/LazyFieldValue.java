// Stands in for protobuf's LazyField: a message-set value kept as bytes until read (code: the marker its entry reads first).
package unnamed;

public final class LazyFieldValue extends LazyValue {
    public static final int code = 0;
}
