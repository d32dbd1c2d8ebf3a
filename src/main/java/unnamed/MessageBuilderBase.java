/*
 * Builds a message by editing a working instance and freezing it when asked. The constructor
 * requires an immutable default instance and starts from the object its dynamicMethod(4) returns.
 * buildPartial freezes that object in place and returns it. ensureMutable swaps a frozen working
 * instance for a fresh copy, so it must run before each edit. build adds an isInitialized check.
 */
package unnamed;

public class MessageBuilderBase<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilderBase<MessageType, BuilderType>>
    extends GeneratedMessageBase<MessageType, BuilderType> {
  public final GeneratedMessage defaultInstance;

  public GeneratedMessage mutableInstance;

  public MessageBuilderBase(MessageType defaultInstance) {
     this.defaultInstance = defaultInstance;
     if (defaultInstance.isMutable()) {
        throw new IllegalArgumentException("Default instance must be immutable.");
     }
     this.mutableInstance = (GeneratedMessage) defaultInstance.dynamicMethod(4);
   }

   public final MessageType buildPartial() {
      if (!this.mutableInstance.isMutable()) {
         return (MessageType) this.mutableInstance;
      } else {
         GeneratedMessage instance = this.mutableInstance;
         // The schema-level freeze runs before the flag is set, and the same object is returned,
         // so later edits must go through ensureMutable.
         SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
         instance.markImmutable();
         return (MessageType) this.mutableInstance;
      }
   }

   public final void ensureMutable() {
      if (!this.mutableInstance.isMutable()) {
         GeneratedMessage newInstance = (GeneratedMessage) defaultInstance.dynamicMethod(4);
         GeneratedMessage current = this.mutableInstance;
         SchemaRegistry.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, current);
         this.mutableInstance = newInstance;
      }
   }

   public final MessageType build() {
      MessageType message = this.buildPartial();
      if (!message.isInitialized()) {
         throw new UninitializedMessageException();
      }
      return message;
   }

   @Override
   public final Object clone() {
      MessageBuilderBase builder = (MessageBuilderBase) this.defaultInstance.dynamicMethod(5);
      // The clone holds the same frozen instance as this builder, so either builder makes its own
      // copy in ensureMutable before changing it.
      builder.mutableInstance = this.buildPartial();
      return builder;
   }

}
