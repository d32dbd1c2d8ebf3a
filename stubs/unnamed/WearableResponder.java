// Stand-in for the Wearable request responder: no watch is connected, so a reply only goes to its channel, if any.
package unnamed;

public final class WearableResponder {
    public final Object delegate;

    public WearableResponder(Object delegate) {
        this.delegate = delegate;
    }

    public static void sendResponse(ResponseChannel channel, boolean success, byte[] data) {
        if (channel != null) {
            channel.reply(success, data);
        }
    }
}
