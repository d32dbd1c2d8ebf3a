package unnamed;

/** A saved point got a new name, or a new name and style; its marker is redrawn. */
public final class PointRenamedEvent {
    public final int pointId;
    public final boolean keepStyle;
    public final int size;
    public final int color;
    public final int shape;
    public final String name;

    public PointRenamedEvent(int pointId, String name) {
        this(pointId, true, 0, 0, 0, name);
    }

    public PointRenamedEvent(int pointId, int size, int color, int shape, String name) {
        this(pointId, false, size, color, shape, name);
    }

    private PointRenamedEvent(int pointId, boolean keepStyle, int size, int color, int shape, String name) {
        this.pointId = pointId;
        this.keepStyle = keepStyle;
        this.size = size;
        this.color = color;
        this.shape = shape;
        this.name = name;
    }
}
