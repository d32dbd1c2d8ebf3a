// Stands in for protobuf's GeneratedMessageInfoFactory: message info of generated lite messages, from their dynamicMethod(3).
package unnamed;

public final class ProtoMessageInfoFactory implements MessageInfoFactory {
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

    @Override
    public boolean isSupported(Class<?> messageType) {
        return GeneratedMessage.class.isAssignableFrom(messageType);
    }

    @Override
    public ItemSource messageInfoFor(Class<?> messageType) {
        GeneratedMessage<?, ?> defaultInstance = GeneratedMessage.DEFAULTS.get(messageType);
        if (defaultInstance == null) {
            throw new IllegalArgumentException("Unable to get message info for " + messageType.getName());
        }
        return (ItemSource) defaultInstance.dynamicMethod(3);
    }
}
