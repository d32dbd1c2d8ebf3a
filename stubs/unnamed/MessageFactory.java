// Stands in for protobuf's CompositeMessageInfoFactory: asks its factories in turn.
package unnamed;

public final class MessageFactory implements MessageInfoFactory {
    private final MessageInfoFactory[] factories;

    public MessageFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ItemSource messageInfoFor(Class<?> messageType) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
