package unnamed;

/** The message dialog under the loaders' name. */
public final class MessageDialogFragment {
    public static MessageDialog newInstance(int messageRes) {
        return MessageDialog.newInstance(messageRes);
    }
}
