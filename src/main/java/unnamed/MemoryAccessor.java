/*
 * Abstract object stores at raw offsets, with two shared implementations, native and fallback,
 * created once when the class initializes.
 */
package unnamed;

public abstract class MemoryAccessor {
    public static final NativeMemoryAccessor nativeAccessor = new NativeMemoryAccessor();
    public static final FallbackMemoryAccessor fallbackAccessor = new FallbackMemoryAccessor();

    public abstract void putObject(long offset, Object value);

    public abstract void putObjectVolatile(long offset, Object value, Object other);
}
