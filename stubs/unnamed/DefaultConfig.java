// Stands in for a generated protobuf-lite config message of the bundled libraries whose fields are not known here: a message with only unknown fields.
package unnamed;

public final class DefaultConfig extends GeneratedMessage implements SharedStateHolder {
    private static final DefaultConfig DEFAULT_INSTANCE = new DefaultConfig();

    static {
        GeneratedMessage.registerDefaultInstance(DefaultConfig.class, DEFAULT_INSTANCE);
    }

    public static DefaultConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", new Object[0]);
            case 4:
                return new DefaultConfig();
            case 5:
                return new DefaultConfigBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
