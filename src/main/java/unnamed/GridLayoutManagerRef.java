package unnamed;

/** A track of the tracks list: its treksDescriptionTable row and start time; selected = shown on the map. */
public final class GridLayoutManagerRef extends SelectableItem {
    public String name;
    public String description;
    public final String date;
    public int color;
    public int width;
    public final int position;
    public int length;

    public GridLayoutManagerRef(String name, String description, String date, int color, int width, int position, int length) {
        this.name = name;
        this.description = description;
        this.date = date;
        this.color = color;
        this.width = width;
        this.position = position;
        this.length = length;
    }
}
