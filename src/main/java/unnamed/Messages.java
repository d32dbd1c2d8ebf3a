package unnamed;

/** Another name of the app's message dialogs (DialogUtils). */
public final class Messages extends DialogUtils {
    public static void show(android.content.Context context, CharSequence message) {
        showMessage(context, message);
    }

    public static void showWithAction(android.content.Context context, int messageId, Runnable then) {
        showMessageThen(context, messageId, then);
    }
}
