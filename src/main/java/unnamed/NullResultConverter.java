/*
 * A result converter that ignores its StatusProvider and always returns null.
 */
package unnamed;

public final class NullResultConverter implements ResultConversions.ResultConverter
{
    @Override
    public final Object convert(final StatusProvider statusProvider) {
        return null;
    }
}
