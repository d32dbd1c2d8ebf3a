/*
 * A stored location record whose fields carry @Stored, with an equals that tolerates small
 * differences. Names and descriptions must match exactly, times may differ by up to 1000 and
 * coordinates by under 1e-7. idDb and group are not compared.
 */
package unnamed;

public final class LocationEntry
extends DataModel {
    @Stored
    public int color;
    @Stored
    public String description;
    @Stored
    public int shape;
    @Stored
    public Integer idDb;
    @Stored
    public Double[] location;
    @Stored
    public String group;
    @Stored
    public int size;
    @Stored
    public String name;
    @Stored
    public long time;
    @Stored
    public double accuracy;

    @Override
    public final boolean equals(Object object) {
        if (super.equals(object)) {
            return true;
        }
        if (!(object instanceof LocationEntry)) {
            return false;
        }
        LocationEntry other = (LocationEntry)object;
        // A null location array counts as (0, 0) and a null element as 0.0, so null and {0.0, 0.0}
        // compare equal. A non-null array needs at least two elements.
        double thisFirst = 0.0;
        double thisSecond = 0.0;
        if (this.location != null) {
            Double value = this.location[0];
            thisFirst = value == null ? 0.0 : value;
            value = this.location[1];
            thisSecond = value == null ? 0.0 : value;
        }
        double otherFirst = 0.0;
        double otherSecond = 0.0;
        if (other.location != null) {
            Double value = other.location[0];
            otherFirst = value == null ? 0.0 : value;
            value = other.location[1];
            otherSecond = value == null ? 0.0 : value;
        }
        String text = this.name;
        if (!(text == null && other.name == null || text != null && text.equals(other.name))) {
            return false;
        }
        text = this.description;
        // accuracy is compared with exact ==, so a NaN accuracy never matches. For example, times
        // 5000 and 5900 match, while 5000 and 6001 don't.
        return ((text == null && other.description == null || text != null && text.equals(other.description)) && Math.abs(this.time - other.time) <= 1000 && this.color == other.color && this.accuracy == other.accuracy && this.shape == other.shape && this.size == other.size && Math.abs(thisFirst - otherFirst) < 1.0E-7 && Math.abs(thisSecond - otherSecond) < 1.0E-7);
    }
}
