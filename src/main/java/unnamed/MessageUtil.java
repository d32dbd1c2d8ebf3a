package unnamed;

/** Another name of the app's message dialogs (DialogUtils). */
public final class MessageUtil extends DialogUtils {
    public static void show(android.content.Context context, CharSequence message) {
        showMessage(context, message);
    }
}
