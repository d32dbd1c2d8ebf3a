package unnamed;

/** Asks the main screen to save the current position as a point. */
public final class SavePointEvent {
}
