package unnamed;

/** A list item click posted on the bus: the item's position and the kind of click (0 open on the map, 1 open the card, 2 long press, 3 show/hide). */
public class SpanSizeLookup {
    public final int position;
    public final int clickType;

    public SpanSizeLookup(int position, int clickType) {
        this.position = position;
        this.clickType = clickType;
    }
}
