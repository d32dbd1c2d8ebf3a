package unnamed;

/** The current speed in km/h, for the watch. */
public final class SpeedEvent {
    public final int speed;

    public SpeedEvent(int speed) {
        this.speed = speed;
    }
}
