package unnamed;

/**
 * Base for parsers of {@code MessageType}; loading it initializes the empty extension registry.
 */
public abstract class ProtoMessageBase
        <MessageType extends MessageLite>
        implements Parser<MessageType> {

    static {
        // Runs once, when the class is loaded.
        ExtensionRegistryLite.getEmptyRegistry();
    }
}
