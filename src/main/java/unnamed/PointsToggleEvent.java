package unnamed;

/** Switches the service's forwarding of GPS fixes (LocationUpdateEvent) on or off. */
public final class PointsToggleEvent {
    public final boolean enabled;

    public PointsToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
