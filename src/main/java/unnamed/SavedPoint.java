package unnamed;

/** A savedpoints row as the map and the point list show it. */
public final class SavedPoint {
    public int id;
    public String name;
    public String note;
    /** The point's time, formatted for the list. */
    public String address;
    /** Latitude, longitude and, in the list, accuracy. */
    public Double[] coordinates;
    public float accuracy;
    public int color;
    public int size;
    public int shape;
    public long time;
}
