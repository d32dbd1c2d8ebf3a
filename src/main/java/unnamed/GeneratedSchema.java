/*
 * Schema for messages whose content is their unknown-field set plus optional extensions. Each
 * operation delegates to the UnknownFieldSchema first and consults the ExtensionSchema only when
 * hasExtensions is set. The constructor fixes that flag once, from the default instance, so every
 * message passed in is treated as having that instance's type.
 */
package unnamed;

// Extension handling is absent here: any path that reaches it aborts with a NullPointerException.
public final class GeneratedSchema implements Schema {
    public final UnknownFieldSchema factory;
    public final boolean hasExtensions;
    public final ExtensionSchema extensionSchema;
    public final MessageLite defaultInstance;

    @Override
    public final GeneratedMessage newInstance() {
        MessageLite message = this.defaultInstance;
        if (message instanceof GeneratedMessage) {
            // Generated messages create a fresh instance through their own dynamicMethod; other
            // MessageLite types fall back to a builder's buildPartial, which skips required-field
            // checks.
            return (GeneratedMessage) ((GeneratedMessage) message).dynamicMethod(4);
        }
        return message.newBuilderForType().buildPartial();
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        UnknownFieldSchema schema = this.factory;
        Class<?> clazz = Unsafes.generatedMessageClass;
        // Merges the other message's unknown fields into this message's and stores the result back
        // on message; other is only read.
        schema.setToMessage(message, schema.merge(schema.getFromMessage(message), schema.getFromMessage(other)));
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(other);
            throw null;
        }
    }

    public GeneratedSchema(UnknownFieldSchema schema, ExtensionSchema extensions, MessageLite message) {
        this.factory = schema;
        // Asks the extension schema once, using the default instance, whether this message type
        // can have extensions.
        this.hasExtensions = extensions.hasExtensions(message);
        this.extensionSchema = extensions;
        this.defaultInstance = message;
    }

    @Override
    public final int getSerializedSize(Object message) {
        UnknownFieldSchema schema = this.factory;
        // Serialized size is the unknown-field size alone when the type has no extensions.
        int size = schema.getSerializedSize(schema.getFromMessage(message));
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            throw null;
        }
        return size;
    }

    @Override
    public final int hashCodeOf(Object message) {
        // The hash derives only from the unknown-field set, so equal sets hash alike, matching
        // isEqual.
        int hash = this.factory.getFromMessage(message).hashCode();
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            throw null;
        }
        return hash;
    }

    @Override
    public final void makeImmutable(Object message) {
        // Freezes both the unknown fields and the extensions of the message.
        this.factory.makeImmutable(message);
        this.extensionSchema.makeImmutable(message);
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer) {
        this.extensionSchema.getExtensions(message);
        throw null;
    }

    @Override
    public final boolean isEqual(Object message, Object other) {
        // Messages differing in unknown fields are unequal without looking at extensions.
        if (!this.factory.getFromMessage(message).equals(this.factory.getFromMessage(other))) {
            return false;
        }
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            this.extensionSchema.getExtensions(other);
            throw null;
        }
        return true;
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, DecoderState state) {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        // EMPTY is a shared instance, so it is replaced by a private set before anything could
        // write into it.
        if (generatedMessage.unknownFields == UnknownFieldSet.EMPTY) {
            generatedMessage.unknownFields = new UnknownFieldSet();
        }
        BaseSharedState extendable = (BaseSharedState) message;
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getExtensions(message);
        throw null;
    }
}
