// Stands in for protobuf's accessor where Unsafe is unavailable: no raw memory access.
package unnamed;

public final class FallbackMemoryAccessor extends MemoryAccessor {
    @Override
    public void putObject(long offset, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putObjectVolatile(long offset, Object target, Object value) {
        throw new UnsupportedOperationException();
    }
}
