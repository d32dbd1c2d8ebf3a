// Stand-in for the Wearable request responder: no watch is connected, so a reply only goes to its channel, if any.
package unnamed;

public final class WearableResponder {
    /** The listener service data events go to. */
    public interface DataListener {
        void onDataChanged(StatusResult3 events);
    }

    /** Handles a client event; none arrive here, so none is set. */
    public interface Handler {
        void handle(ClientEvent event);
    }

    public final Object delegate;
    public Handler handler;
    /** delegate under the name the data-event delivery reads. */
    public final DataListener listener;

    public WearableResponder(DataListener listener) {
        this.delegate = listener;
        this.listener = listener;
    }

    public static void sendResponse(ResponseChannel channel, boolean success, byte[] data) {
        if (channel != null) {
            channel.reply(success, data);
        }
    }
}
