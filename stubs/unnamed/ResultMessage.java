// Stands in for a generated protobuf-lite message of the bundled libraries whose fields are not known here: a message with only unknown fields.
package unnamed;

public final class ResultMessage extends GeneratedMessage<ResultMessage, ResultAdapter> implements SharedStateHolder {
    private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();

    static {
        GeneratedMessage.registerDefaultInstance(ResultMessage.class, DEFAULT_INSTANCE);
    }

    public static ResultMessage getDefaultInstance() {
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
                return new ResultMessage();
            case 5:
                return new ResultAdapter();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
