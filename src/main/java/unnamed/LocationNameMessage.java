/*
 * A protobuf-lite style message with two string fields, each set through a static setter that also
 * marks its presence bit. dynamicMethod answers the runtime's numbered requests, and newBuilder
 * goes through it to get a fresh builder.
 */
package unnamed;

public final class LocationNameMessage extends GeneratedMessage implements SharedStateHolder {
    private static final LocationNameMessage DEFAULT_INSTANCE = new LocationNameMessage();
    private int bitField0;
    private String name = "";
    private String value = "";

    static {
        GeneratedMessage.registerDefaultInstance(LocationNameMessage.class, DEFAULT_INSTANCE);
    }

    public static DefaultFieldSet newBuilder() {
        return (DefaultFieldSet) DEFAULT_INSTANCE.dynamicMethod(5);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Request numbers are shifted down by one: 1 returns the initialized flag 1, 3 the field
        // info, 4 a new message, 5 a new builder and 6 the shared default; 2 and unknown numbers
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LocationNameMessage();
            case 4:
                return new DefaultFieldSet(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static LocationNameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(LocationNameMessage message, String value) {
        // Calling getClass() on a null value throws NullPointerException, so null is rejected
        // before the presence bit is set.
        value.getClass();
        // Bit 1 marks name as set; setValue uses bit 2.
        message.bitField0 |= 1;
        message.name = value;
    }

    public static void setValue(LocationNameMessage message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.value = value;
    }
}
