package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.R;

import java.util.Locale;

/** Text helpers: coordinates to share or copy ("lat, lon", six decimals), file sizes, and the Play services status to exception mapping. */
public final class FormatUtils {
    public static String coordinates(double latitude, double longitude) {
        return String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
    }

    public static Intent shareIntent(Context context, double latitude, double longitude) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, coordinates(latitude, longitude));
        return Intent.createChooser(send, context.getString(R.string.item_share));
    }

    /** One point from a list, as text through the system share sheet. */
    public static void sharePoint(androidx.fragment.app.l fragment, double latitude, double longitude) {
        fragment.startActivity(shareIntent(fragment.l0(), latitude, longitude));
    }

    /** A point's title and text through the system share sheet (the point card's share button). */
    public static void openPoint(androidx.fragment.app.l fragment, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
        fragment.startActivity(Intent.createChooser(send, fragment.l0().getString(R.string.item_share)));
    }

    public static void sharePosition(Context context, LatLng latLng) {
        context.startActivity(shareIntent(context, latLng.latitude, latLng.longitude).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void copyCoordinates(Context context, double latitude, double longitude) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.item_copy_co), coordinates(latitude, longitude)));
        Toast.makeText(context, coordinates(latitude, longitude), Toast.LENGTH_SHORT).show();
    }

    public static String formatFileSize(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static String formatSize(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static Exception exceptionFromStatus(Status status) {
        return new FailedResult(status);
    }
}
