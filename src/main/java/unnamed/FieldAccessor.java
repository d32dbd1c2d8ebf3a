/*
 * Extension schema for BaseSharedState messages. isInstance accepts only that type, while both
 * field accessors read the extensions set and then throw.
 */
package unnamed;

public final class FieldAccessor extends ExtensionSchema {
    @Override
    public final MessageFieldSet getFieldValue(Object obj) {
        MessageFieldSet extensions = ((BaseSharedState) obj).extensions;
        throw null;
    }

    @Override
    public final void setFieldValue(Object obj) {
        MessageFieldSet extensions = ((BaseSharedState) obj).extensions;
        throw null;
    }

    @Override
    public final boolean isInstance(MessageLite message) {
        return message instanceof BaseSharedState;
    }
}
