// Stand-in for the Wearable request channel that a reply goes back on.
package unnamed;

public interface ResponseChannel {
    void reply(boolean success, byte[] data);
}
