// Stands in for protobuf's ExtensionSchema: where a message keeps its extension fields (isInstance: whether it can have any).
package unnamed;

public abstract class ExtensionSchema<T> {
    public abstract boolean isInstance(MessageLite message);

    public abstract MessageFieldSet getFieldValue(Object message);

    public abstract void setFieldValue(Object message);

    public final boolean hasExtensions(MessageLite message) {
        return isInstance(message);
    }

    public final MessageFieldSet getExtensions(Object message) {
        return getFieldValue(message);
    }

    public final void makeImmutable(Object message) {
        if (message instanceof MessageLite && isInstance((MessageLite) message)) {
            getFieldValue(message).makeImmutable();
        }
    }

    public final void clearExtensions(Object message) {
        if (message instanceof MessageLite && isInstance((MessageLite) message)) {
            setFieldValue(message);
        }
    }

    public void validate() {
    }
}
