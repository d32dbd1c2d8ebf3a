package unnamed;

/** Another name of the app's message dialogs (DialogUtils). */
public final class MessageDialogs extends DialogUtils {
    public static void show(android.content.Context context, int messageId) {
        showMessage(context, messageId);
    }
}
