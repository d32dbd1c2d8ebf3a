package unnamed;

import java.util.ArrayList;

/** The Drive sync file (SUSANIN_BACKUP/points.gpx): its file id and the points read from it. */
public final class TrackSetting {
    public String fileId;
    public final ArrayList<LocationEntry> points = new ArrayList<>();

    public TrackSetting() {
    }

    /** An empty setting (kind 0): no file read yet. */
    public TrackSetting(int kind) {
    }
}
