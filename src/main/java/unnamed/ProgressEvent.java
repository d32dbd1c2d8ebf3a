package unnamed;

/** Shows (show true) or hides the main screen's progress dialog with the message. */
public final class ProgressEvent {
    public final String message;
    public final boolean show;

    public ProgressEvent(String message, boolean show) {
        this.message = message;
        this.show = show;
    }
}
