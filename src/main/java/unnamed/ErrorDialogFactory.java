package unnamed;

/** The message dialog under the purchase screens' name. */
public final class ErrorDialogFactory {
    public static MessageDialog create(int messageRes) {
        return MessageDialog.newInstance(messageRes);
    }
}
