package unnamed;

import android.content.Context;
import android.location.Location;

import java.nio.ByteBuffer;
import java.util.List;

/** The watch's point commands: choosing a fix, and answering on "/point". */
public final class LocationCommands {
    public static final int STATE = 0;

    /** The most accurate fix of the list, or null when it is empty. */
    public static Location pickBestLocation(List<Location> locations) {
        Location best = null;
        for (Location location : locations) {
            if (best == null || location.getAccuracy() < best.getAccuracy()) best = location;
        }
        return best;
    }

    /** "/point": 0 and the new row id (8 bytes) when saved, 1 when refused (2 and 3 are the service's errors). */
    public static void reportSavedPoint(Context context, String nodeId, boolean saved, long rowId) {
        byte[] bytes = saved ? ByteBuffer.allocate(9).put((byte) 0).putLong(rowId).array() : new byte[]{1};
        WearMessageSender.getInstance(context).sendMessage(nodeId, "/point", bytes);
    }
}
