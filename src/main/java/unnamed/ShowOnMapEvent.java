package unnamed;

/** Opens the map on the clicked point. */
public final class ShowOnMapEvent {
    public final ItemClickEvent click;

    public ShowOnMapEvent(ItemClickEvent click) {
        this.click = click;
    }
}
