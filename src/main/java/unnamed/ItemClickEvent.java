package unnamed;

/**
 * SpanSizeLookup subclass that carries either a GridLayoutManagerRef owner or a SavedPoint. Each
 * constructor sets one of them, leaves the other null and passes both ints to the superclass.
 */
public final class ItemClickEvent extends SpanSizeLookup {
    public final GridLayoutManagerRef owner;
    /** The clicked point, in the points list. */
    public final SavedPoint point;

    public ItemClickEvent(GridLayoutManagerRef ref, int n, int n2) {
        super(n, n2);
        this.owner = ref;
        this.point = null;
    }

    public ItemClickEvent(SavedPoint point, int n, int n2) {
        super(n, n2);
        this.owner = null;
        this.point = point;
    }
}
