/*
 * Declares no members; the generics bind each builder type to the message type it builds.
 */
package unnamed;

public abstract class GeneratedMessageBase<
        MessageType extends AbstractMessage<MessageType, BuilderType>,
        BuilderType extends GeneratedMessageBase<MessageType, BuilderType>>
        implements Cloneable, MessageLite.Builder {

}
