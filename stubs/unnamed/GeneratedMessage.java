// Stands in for protobuf's GeneratedMessageLite: a generated message run through dynamicMethod (1 memoized-is-initialized, 2 set it, 3 message info, 4 new mutable instance, 5 new builder, 6 default instance).
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>,
        BuilderType extends MessageBuilderBase<MessageType, BuilderType>>
        extends AbstractMessage<MessageType, BuilderType> implements MessageLite {
    static final Map<Class<?>, GeneratedMessage<?, ?>> DEFAULTS = new ConcurrentHashMap<>();
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
    private boolean mutable = true;

    public abstract Object dynamicMethod(int methodToInvoke);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessage<?, ?> defaultInstance) {
        defaultInstance.markImmutable();
        DEFAULTS.put(type, defaultInstance);
    }

    public static Object invokeMethod(Object message, Method method) {
        try {
            return method.invoke(message);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final void markImmutable() {
        mutable = false;
    }

    public final boolean isInitialized() {
        Object memoized = dynamicMethod(1);
        return memoized == null || ((Number) memoized).byteValue() == 1
                || SchemaRegistry.INSTANCE.schemaFor(getClass()).isInitialized(this);
    }

    @Override
    public final MessageLite defaultInstance() {
        return (MessageLite) dynamicMethod(6);
    }

    @Override
    public final MessageBuilderBase newBuilderForType() {
        return (MessageBuilderBase) dynamicMethod(5);
    }

    @Override
    public final ByteString toByteString() {
        Schema<Object> schema = SchemaRegistry.INSTANCE.schemaFor(getClass());
        byte[] data = new byte[schema.getSerializedSize(this)];
        mv1 output = new mv1(data);
        schema.writeTo(this, new FieldWriter(output));
        return new LiteralByteString(data);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other != null && getClass() == other.getClass()
                && SchemaRegistry.INSTANCE.schemaFor(getClass()).isEqual(this, other);
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode == 0) {
            memoizedHashCode = SchemaRegistry.INSTANCE.schemaFor(getClass()).hashCodeOf(this);
        }
        return memoizedHashCode;
    }
}
