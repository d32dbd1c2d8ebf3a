package unnamed;

import android.content.Context;

import java.nio.ByteBuffer;

/**
 * The connection to the watch that sent a command (its node id): the service reports the trek
 * state and the speed to it, and the pointer keeps a listener for the watch's route commands.
 */
public final class TrekSession {
    public final Context context;
    public final String nodeId;
    public Consumer2 listener;

    public TrekSession(Context context, String nodeId) {
        this.context = context;
        this.nodeId = nodeId;
    }

    public void setListener(Consumer2 listener) {
        this.listener = listener;
    }

    /** "/trek": [0] 1 while recording, [1..4] length in m, [5..12] elapsed ms; big-endian. */
    public void sendTrekState(int length, long elapsedMillis, boolean recording) {
        byte[] bytes = ByteBuffer.allocate(13).put((byte) (recording ? 1 : 0)).putInt(length).putLong(elapsedMillis).array();
        WearMessageSender.get(context).send(nodeId, "/trek", bytes);
    }

    /** "/speed": the speed in km/h as two big-endian bytes. */
    public void sendSpeed(int speed) {
        WearMessageSender.get(context).send(nodeId, "/speed", ByteBuffer.allocate(2).putShort((short) speed).array());
    }
}
