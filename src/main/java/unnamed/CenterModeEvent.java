package unnamed;

/** The map's follow mode, chosen with the rotate button. */
public final class CenterModeEvent {
    public final int mode;

    public CenterModeEvent(int mode) {
        this.mode = mode;
    }
}
