// Stand-in for Firebase encoders' fallback encoder: a type with no encoder is an error.
package unnamed;

public final class DefaultObjectEncoder implements ObjectEncoder<Object> {
    @Override
    public void encode(Object value, Object context) {
        throw new RuntimeWrapperException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
