package unnamed;

/** A watch command (MODE_BUNDLE) for the main screen; 3 starts or stops trek writing. */
public final class TrekRecordEvent {
    public final int action;

    public TrekRecordEvent(int action) {
        this.action = action;
    }
}
