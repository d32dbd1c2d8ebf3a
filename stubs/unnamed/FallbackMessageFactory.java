// Stands in for protobuf's ManifestSchemaFactory empty factory: supports no message class.
package unnamed;

public final class FallbackMessageFactory implements MessageInfoFactory {
    @Override
    public boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public ItemSource messageInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
