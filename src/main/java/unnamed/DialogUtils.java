package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * The app's message dialogs. A question's answer goes to its Consumer (Boolean: OK or not;
 * Integer: the chosen option); a Runnable runs once the message is acknowledged.
 */
public class DialogUtils {

    public static AlertDialog showMessage(Context context, CharSequence message) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static AlertDialog showMessage(Context context, int messageId) {
        return showMessage(context, context.getString(messageId));
    }

    public static AlertDialog showMessage(Context context, CharSequence message, Consumer answer) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> answer.accept(Boolean.TRUE))
                .setNegativeButton(android.R.string.cancel, (d, w) -> answer.accept(Boolean.FALSE))
                .setOnCancelListener(d -> answer.accept(Boolean.FALSE)).show();
    }

    public static AlertDialog showMessage(Context context, int messageId, Runnable then) {
        return showMessageThen(context, messageId, then);
    }

    public static AlertDialog showMessageThen(Context context, int messageId, Runnable then) {
        return new AlertDialog.Builder(context).setMessage(messageId).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> then.run()).show();
    }

    public static AlertDialog showConfirmDialog(Context context, int messageId, Consumer answer, int positiveId, int negativeId) {
        return new AlertDialog.Builder(context).setMessage(messageId)
                .setPositiveButton(positiveId, (d, w) -> answer.accept(Boolean.TRUE))
                .setNegativeButton(negativeId, (d, w) -> answer.accept(Boolean.FALSE))
                .setOnCancelListener(d -> answer.accept(Boolean.FALSE)).show();
    }

    public static AlertDialog showChoiceDialog(Context context, CharSequence title, CharSequence[] options, Consumer answer) {
        return new AlertDialog.Builder(context).setTitle(title)
                .setItems(options, (d, which) -> answer.accept(Integer.valueOf(which)))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Title, message, one action button and an icon; the action runs on the button. */
    public static AlertDialog showDialog(Context context, int titleId, int messageId, int buttonId, int iconId, Runnable onCancel, Runnable action) {
        return new AlertDialog.Builder(context).setTitle(titleId).setMessage(messageId).setIcon(iconId)
                .setPositiveButton(buttonId, (d, w) -> action.run())
                .setNegativeButton(android.R.string.cancel, onCancel == null ? null : (d, w) -> onCancel.run()).show();
    }

    /** Like showDialog with a banner picture; tag names the banner for the log. */
    public static AlertDialog showBannerDialog(Context context, int titleId, int messageId, int buttonId, int bannerId, String tag, Runnable action) {
        android.widget.ImageView banner = new android.widget.ImageView(context);
        banner.setImageResource(bannerId);
        banner.setAdjustViewBounds(true);
        return new AlertDialog.Builder(context).setTitle(titleId).setMessage(messageId).setView(banner)
                .setPositiveButton(buttonId, (d, w) -> action.run())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void showText(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
