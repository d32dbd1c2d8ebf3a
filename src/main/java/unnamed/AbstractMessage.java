/*
 * Self-typed abstract message base implementing MessageLite, with a public memoizedHashCode field
 * starting at 0.
 */
package unnamed;

public abstract class AbstractMessage <
        MessageType extends AbstractMessage<MessageType, BuilderType>,
        BuilderType extends GeneratedMessageBase<MessageType, BuilderType> >
        implements MessageLite {
    public int memoizedHashCode = 0;
}
