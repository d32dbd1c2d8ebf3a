/*
 * Independent static helpers for distance and coordinate formatting, great-circle distance and
 * destination maths, device and network checks, back-press dispatch to child fragments, drawable
 * rendering, keyboard hiding and file-name checks. runWithNetworkCheck and shouldShareAsFile build
 * on isNetworkAvailable, and formatDecimal(double) calls the two-argument form.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pellafen.susanin.R;

import java.util.List;
import java.util.Locale;

public final class GeoUtils {

    /**
     * Scales the distance by powers of ten, rounds it to three significant digits and scales it
     * back, then prints metres under 1000 and kilometres otherwise. For example, 57.3 becomes 573,
     * rounds to 573, returns to 57.3 and prints "57m"; 1234.5 becomes 123.45, rounds to 123,
     * returns to 1230 and prints "1.23\nkm"; 250000 prints "250\nkm".
     */
    public static String formatDistance(float distanceMeters) {
        if (distanceMeters == 0)
            distanceMeters = 0;
        else if (distanceMeters < 1000) {
            int dig = 0;
            while (distanceMeters <= 100) {
                distanceMeters *= 10.0;
                dig--;
            }
            distanceMeters = Math.round(distanceMeters);
            while (dig != 0) {
                distanceMeters /= 10.0;
                dig++;
            }
        } else {
            int digits = 0;
            while (distanceMeters >= 1000) {
                distanceMeters /= 10.0;
                digits++;
            }
            distanceMeters = Math.round(distanceMeters);
            while (digits != 0) {
                distanceMeters *= 10.0;
                digits--;
            }
        }

        String formatted;
        // From 100 km up the kilometre value is rounded to a whole number; between 1 and 100 km it
        // keeps the float's decimals.
        if (distanceMeters < 100_000) {
            if (distanceMeters < 1000) {
                formatted = "" + Math.round(distanceMeters) + "m";
            } else {
                distanceMeters = distanceMeters / 1000;
                formatted = "" + distanceMeters + "km";
            }
        } else
            formatted = "" + Math.round(distanceMeters / 1000) + "km";
        // Kilometre results longer than three characters put the unit on its own line; metre
        // results contain no "km" to replace.
        if (formatted.endsWith("m"))
            if (formatted.length() > 3)
                formatted = formatted.replace("km", "\nkm");
        return formatted;
    }

    /**
     * True for the large and extra-large size classes, read from the masked size bits of
     * screenLayout.
     */
    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Offers the back press to each non-null entry of the list from fragment.t().I() that
     * implements BackPressHandler. The first entry whose onBackPressed returns true is logged and
     * stops the loop with false; a null list or no such entry gives true.
     */
    public static boolean isBackPressAllowed(androidx.fragment.app.l fragment) {
        List<androidx.fragment.app.l> list = fragment.t().I();
        if (list != null) {
            for (Object activeFragment : list) {
                if (activeFragment != null) {
                    if (activeFragment instanceof BackPressHandler) {
                        if (((BackPressHandler) activeFragment).onBackPressed()) {
                            Log.d("Utils", StringBuilderUtils.newBuilder("onBackPressed: loop ").append(activeFragment.getClass().getSimpleName()).toString());
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * isDestroyed is not available before JELLY_BEAN_MR1, so on those versions only null and
     * isFinishing are checked.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null
                && !activity.isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                || !activity.isDestroyed());
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so at 480 dpi 10 dp gives 30 px.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public static String formatCoordinate(double coordinate) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so
        // 55.7558 prints as "55.7558000".
        return String.format(Locale.ENGLISH, "%.7f", coordinate);
    }

    public static String formatDecimal(double value, int decimals) {
        return String.format(Locale.ENGLISH, "%." + decimals + "f", value);
    }

    /** Decimal degrees as the point card shows them. */
    public static String formatDecimal(double value) {
        return formatDecimal(value, 6);
    }

    /** Several points go out as a GPX file when the network can take it, else as text. */
    public static boolean shouldShareAsFile(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isFragmentUsable(androidx.fragment.app.l fragment) {
        return fragment != null && !fragment.p_2 && !fragment.D;
    }

    /**
     * A BitmapDrawable's own bitmap is returned as it is, ignoring upscaleFactor. Any other
     * drawable is drawn into a new ARGB_8888 bitmap of its intrinsic size times the factor, so 24
     * by 24 at 2.0 gives 48 by 48. Returns null when the resource yields no drawable.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId, float upscaleFactor) {
        Bitmap outputBmp;
        Drawable drawable = ContextHelper.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (drawable instanceof BitmapDrawable) {
            outputBmp = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int targetWidth = (int) (width * upscaleFactor);
            int targetHeight = (int) (height * upscaleFactor);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            outputBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outputBmp);
            drawable.draw(canvas);
        }
        return outputBmp;
    }

    public static void hideKeyboard(Context context, View view) {
        // A null context makes this a no-op; the view supplies the window token and must not be
        // null.
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Prefixes a dot to the text after the last dot, so "map.ozf2" gives ".ozf2". A name with no
     * dot returns the whole name prefixed, and a name made only of dots splits to nothing and
     * returns null.
     */
    public static String getExtensionWithDot(String name) {
        String[] parts = name.split("\\.");
        return parts.length != 0 ? StringBuilderUtils.newBuilder(".").append(parts[parts.length - 1]).toString() : null;
    }

    /**
     * Haversine distance between two [latitude, longitude] pairs in degrees on a 6371 km sphere,
     * returned in metres; points one degree of latitude apart on a meridian give about 111195 m.
     */
    public static float haversineDistance(Double[] start, Double[] end) {
        double earthR = 6371;
        double latA = start[0];
        double lngA = start[1];
        double latB = end[0];
        double lngB = end[1];
        double latDelta = (latB - latA) * 3.141592653589793 / 180d / 2d;
        double lngDelta = (lngB - lngA) * 3.141592653589793 / 180d / 2d;
        double a = (Math.sin(latDelta) * Math.sin(latDelta)) +
                (Math.sin(lngDelta) * Math.sin(lngDelta) *
                        Math.cos(3.141592653589793 * latA / 180) *
                        Math.cos(3.141592653589793 * latB / 180));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (float) (earthR * c * 1000);
    }

    /**
     * Groups from the right in threes separated by spaces: "1234567" inserts " 567", then " 234",
     * then the leftover "1", giving "1 234 567". Three characters or fewer come back unchanged.
     */
    public static String groupDigits(String digits) {
        StringBuilder sb = new StringBuilder();
        int s = digits.length();

        while (s - 3 > 0) {
            sb.insert(0, StringBuilderUtils.newBuilder(" ").append(digits.substring(s - 3, s - 3 + 3)).toString());
            s = s - 3;
        }
        sb.insert(0, digits.substring(0, s));
        return sb.toString();
    }

    /**
     * Computes the destination from a start point in degrees, a distance in metres and a bearing
     * in degrees clockwise from north, on a sphere of radius 6371008.8 m. From (0, 0), 111195 m at
     * bearing 90 gives about (0, 1).
     */
    public static double[] computeDestination(double lat, double lon, double distance, double bearing) {
        final double R = 6371008.8D;

        bearing = Math.toRadians(bearing);
        lat = Math.toRadians(lat);
        lon = Math.toRadians(lon);

        double destLat = Math.asin(Math.sin(lat) * Math.cos(distance / R) + Math.cos(lat) * Math.sin(distance / R) * Math.cos(bearing));
        // Adding 3π keeps the sum positive before the modulo, so subtracting π wraps the longitude
        // into [-π, π).
        double destLon = ((lon + Math.atan2(Math.sin(bearing) * Math.sin(distance / R) * Math.cos(lat), Math.cos(distance / R) - Math.sin(lat) * Math.sin(destLat)) + Math.PI * 3) % (Math.PI * 2)) - Math.PI;

        destLat = Math.toDegrees(destLat);
        destLon = Math.toDegrees(destLon);

        return new double[]{destLat, destLon};
    }

    /**
     * Runs the task at once when a network is connected. Otherwise it shows an error dialog whose
     * retry button is wired to a RetryRunnable built from the same context and task, and whose
     * cancel button has no listener.
     */
    public static void runWithNetworkCheck(Context context, Runnable runnable) {
        if (isNetworkAvailable(context)) {
            runnable.run();
            return;
        }
        RetryRunnable retryRunnable = new RetryRunnable(4, context, runnable);

        androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(context);
        builder.e(R.string.error);
        builder.b(R.string.dialog_message_no_internet_retry);
        builder.c(android.R.string.cancel, null);
        builder.d(R.string.retry, new DialogClickListener(2, retryRunnable));
        builder.f();
    }

    /**
     * True when the last dot-separated part, lower-cased, starts with "ozf", so "Map.OZF2" and
     * "chart.ozf3" match; a name with no dot is tested as a whole.
     */
    public static boolean isOzfFile(String fileName) {
        String[] parts = fileName.split("\\.");
        return parts[parts.length - 1].toLowerCase().startsWith("ozf");
    }
}
