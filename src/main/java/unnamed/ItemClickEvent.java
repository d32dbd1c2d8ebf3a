package unnamed;

public final class ItemClickEvent extends SpanSizeLookup {
    public final GridLayoutManagerRef owner;

    /**
     * Both ints are passed unchanged to SpanSizeLookup, and the owner reference is kept.
     */
    public ItemClickEvent(GridLayoutManagerRef ref, int n, int n2) {
        super(n, n2);
        this.owner = ref;
    }
}
