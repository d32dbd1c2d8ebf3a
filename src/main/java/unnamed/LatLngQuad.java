/*
 * Four-corner map area, with the corners held by CornerBounds, plus title, subtitle, label and a
 * start and end time. The two-string constructor builds an entry with null corners, a null title
 * and both times zero.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngQuad extends CornerBounds {
    public String title;
    public String subtitle;
    public String label;
    public final long startTime;
    public final long endTime;

    public LatLngQuad(LatLng a, LatLng b, LatLng c, LatLng d, String title, String subtitle, String label, long startTimeUnix, long endTimeUnix) {
        super(a, b, c, d);
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.startTime = startTimeUnix;
        this.endTime = endTimeUnix;
    }

    public LatLngQuad(String subtitle, String label) {
        super(null, null, null, null);
        this.title = null;
        this.subtitle = subtitle;
        this.label = label;
        this.startTime = 0;
        this.endTime = 0;
    }
}
