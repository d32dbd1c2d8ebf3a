// Stand-in for the Wearable message client: no watch is connected here, so each message goes nowhere and the log says so.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class WearMessageSender extends MessageChannel {
    public static final Object API = WearApi.API;
    private static WearMessageSender instance;

    public static synchronized WearMessageSender getInstance(Context context) {
        if (instance == null) {
            instance = new WearMessageSender();
        }
        return instance;
    }

    public static MessageChannel get(Context context) {
        return getInstance(context);
    }

    @Override
    public boolean send(String nodeId, String path, byte[] data) {
        Log.w("WearMessageSender", "No watch connected: message " + path + " (" + (data == null ? 0 : data.length)
                + " bytes) to node " + nodeId + " not sent");
        return false;
    }

    /** The watches connected now (the node client's connected nodes): none here. */
    public java.util.List<NodeInfo> connectedNodes() {
        return new java.util.ArrayList<>();
    }

    public boolean sendMessage(String nodeId, String path, byte[] data) {
        return send(nodeId, path, data);
    }
}
