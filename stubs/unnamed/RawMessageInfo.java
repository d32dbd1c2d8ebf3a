// Stands in for protobuf's RawMessageInfo: a generated message's default instance with its encoded field table (the field objects are not kept).
package unnamed;

public final class RawMessageInfo implements ItemSource {
    private final MessageLite defaultInstance;
    private final String info;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
    }

    @Override
    public MessageLite getPrimary() {
        return defaultInstance;
    }

    /** Whether the table's flags mark the message-set wire format. */
    @Override
    public boolean isReady() {
        return !info.isEmpty() && (info.charAt(0) & 2) == 2;
    }

    /** The syntax the table's flags give: 2 or 3. */
    @Override
    public int getCount() {
        return !info.isEmpty() && (info.charAt(0) & 1) == 1 ? 2 : 3;
    }
}
