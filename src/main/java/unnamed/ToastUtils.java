package unnamed;

import android.content.Context;
import android.widget.Toast;

/** A long toast with a text. */
public final class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
