// Stands in for protobuf's Utf8.UnsafeProcessor; the coders of SafeUtf8Processor do the same work here.
package unnamed;

public final class UnsafeUtf8Processor extends SafeUtf8Processor {
}
