package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class Toasts {
    public static void show(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
