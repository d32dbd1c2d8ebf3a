package unnamed;

/** A trek (by position) was added to the ones shown on the map. */
public final class TrekIdEvent {
    public final Long id;

    public TrekIdEvent(Long id) {
        this.id = id;
    }
}
