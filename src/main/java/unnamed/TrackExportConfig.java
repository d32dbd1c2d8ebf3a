/*
 * Mutable holder of track export settings with all fields public; maxPoints defaults to 100 and
 * position to -1.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;

public final class TrackExportConfig {
    public int trackId;
    public String title;
    public File file;
    public String fileName;
    public LatLngBounds bounds;
    public int maxPoints = 100;
    public int position = -1;
    public MapFile trackStyle;
    public int totalCount;
    public boolean isEnabled;
}
