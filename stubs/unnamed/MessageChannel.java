// Stand-in for the Wearable MessageClient: sends a message to a watch node.
package unnamed;

public abstract class MessageChannel {
    /** Sends data on the path to the node; returns false when it went nowhere. */
    public abstract boolean send(String nodeId, String path, byte[] data);
}
