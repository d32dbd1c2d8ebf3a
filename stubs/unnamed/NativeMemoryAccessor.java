// Stands in for protobuf's Unsafe-backed memory accessor: a volatile reference store into an object at an offset; a store without a target object is refused.
package unnamed;

public final class NativeMemoryAccessor extends MemoryAccessor {
    @Override
    public void putObject(long offset, Object value) {
        throw new UnsupportedOperationException("putObject needs a target object");
    }

    @Override
    public void putObjectVolatile(long offset, Object target, Object value) {
        UnsafeFields.putObject(offset, target, value);
    }
}
