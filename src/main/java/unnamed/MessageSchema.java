/*
 * A Schema for messages whose state lives only in unknown fields and extensions. Hashing, equality
 * and merging go through the unknown field schema, and clearing also clears extensions. New
 * instances come from asking the message's default instance for a builder and taking its partial
 * build.
 */
package unnamed;

public final class MessageSchema<T> implements Schema<T> {
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;
    public final ExtensionSchema<?> extensionSchema;
    public final MessageLite messageInfo;

    public MessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLite messageInfo) {
        this.unknownFieldSchema = unknownFieldSchema;
        // The extension schema is validated before it is stored, so a failing check leaves no
        // schema built.
        extensionSchema.validate();
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public final int computeUnknownHash(T message) {
        return this.unknownFieldSchema.getFromMessage(message).hashCode();
    }

    @Override
    public final T newInstance() {
        // dynamicMethod(5) on a generated message returns a builder, as in LocationNameMessage,
        // and buildPartial produces the message without an initialization check.
        return (T) ((MessageBuilderBase) ((GeneratedMessage) this.messageInfo).dynamicMethod(5)).buildPartial();
    }

    @Override
    public final void clearFields(T message) {
        this.unknownFieldSchema.clear(message);
        this.extensionSchema.clearExtensions(message);
    }

    @Override
    public final boolean isInitialized(T message) {
        this.extensionSchema.getExtensions(message);
        throw null;
    }

    @Override
    public final boolean fieldsEqual(T message, T otherMessage) {
        // Equality ignores extensions: two messages are equal when their unknown field sets are
        // equal.
        if (!this.unknownFieldSchema.getFromMessage(message).equals(this.unknownFieldSchema.getFromMessage(otherMessage))) {
            return false;
        }
        return true;
    }

    @Override
    public final void mergeFromBytes(T message, byte[] buffer, int startPos, int endPos, ExtensionRegistryLite extensionRegistry) {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        // The message gets a set of its own in place of the shared EMPTY set.
        if (generatedMessage.unknownFields == UnknownFieldSet.EMPTY) {
            generatedMessage.unknownFields = new UnknownFieldSet();
        }
        BaseSharedState extendable = (BaseSharedState) message;
        throw null;
    }

    @Override
    public final void mergeFrom(T targetMessage, T message) {
        UnknownFieldSchema<?, ?> schema = this.unknownFieldSchema;
        Class<?> cls = Unsafes.generatedMessageClass;
        ((UnknownFieldSchema) schema).setToMessage(targetMessage, ((UnknownFieldSchema) schema).merge(schema.getFromMessage(targetMessage), schema.getFromMessage(message)));
    }
}
