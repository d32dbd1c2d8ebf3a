package unnamed;

/** Takes the text typed into an input dialog. */
public interface InputDialogHandler {
    void onInputSubmitted(String text);
}
