package unnamed;

/** What the point card changed (null: unchanged): name, note, address, style, the point's id, coordinates and the photo count. */
public final class PointUpdate {
    public final String name, note, address;
    public final int color, shape, size, id;
    public final Double[] coordinates;
    public final int photoCount;

    public PointUpdate(String name, String note, String address, int color, int shape, int size, int id, Double[] coordinates, int photoCount) {
        this.name = name;
        this.note = note;
        this.address = address;
        this.color = color;
        this.shape = shape;
        this.size = size;
        this.id = id;
        this.coordinates = coordinates;
        this.photoCount = photoCount;
    }
}
