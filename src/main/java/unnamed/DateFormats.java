package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The app's date formats, the trek list's fragment tag and the fixed dates its checks compare with. */
public final class DateFormats {
    public static final String LIST_TAG = "LIST_TREKS_TAG";
    /** GPX time, 20 characters: 2026-01-31T12:00:00Z. */
    public static final SimpleDateFormat SHORT_DATE_FORMAT = utc("yyyy-MM-dd'T'HH:mm:ss'Z'");
    /** GPX time with milliseconds, 24 characters: 2026-01-31T12:00:00.000Z. */
    public static final SimpleDateFormat LONG_DATE_FORMAT = utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /** Appended to exported file names. */
    public static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    /** Shown in lists and descriptions. */
    public static final SimpleDateFormat dateTime = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
    public static final DateFormat localizedDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    /**
     * Own maps (map type 4) may be picked only before this instant, and offline maps are refused
     * with an update prompt from expiryDate on; both dates are past.
     */
    public static final Date cutoffDate = new Date(1785542400000L); // 2026-08-01T00:00:00Z
    public static final Date expiryDate = new Date(1785542400000L); // 2026-08-01T00:00:00Z

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
