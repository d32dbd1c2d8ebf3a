package unnamed;

/** Another name of the app's message dialogs (DialogUtils). */
public final class Notifications extends DialogUtils {
}
