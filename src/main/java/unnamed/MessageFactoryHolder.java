/*
 * Builds one MessageFactory from two info factories: the proto-based one first, then one loaded by
 * reflection.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class MessageFactoryHolder {

	public static final FallbackMessageFactory fallbackFactory = new FallbackMessageFactory();
	public final MessageFactory messageFactory;

	public MessageFactoryHolder() throws
			ClassNotFoundException,
			IllegalAccessException,
			NoSuchMethodException,
			InvocationTargetException
	{
		MessageInfoFactory[] factories = new MessageInfoFactory[2];
		factories[0] = ProtoMessageInfoFactory.INSTANCE;
		MessageInfoFactory descriptorFactory;
		// Any failure in the reflective lookup, including the class being absent, falls back to
		// the shared FallbackMessageFactory instead of failing construction.
		try {
			descriptorFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
					.getDeclaredMethod("getInstance").invoke(null);
		} catch (Exception e) {
			descriptorFactory = MessageFactoryHolder.fallbackFactory;
		}
		factories[1] = descriptorFactory;
		this.messageFactory = new MessageFactory(factories);
	}
}
