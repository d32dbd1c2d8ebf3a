package unnamed;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a point from a message text (kind 0): the first two decimal numbers that are a valid latitude and
 * longitude, as in "Camp 55.75123, 37.61456" or a map link "...?q=55.75123,37.61456"; the words before them
 * are the name, an "N m" after them the accuracy. Without coordinates the value is not available.
 */
public final class SmsCoordinatesCallable implements Callable<TextValue> {
    public static final Pattern NUMBER = Pattern.compile("-?\\d{1,3}\\.\\d+");
    public static final Pattern ACCURACY = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*m\\b");
    public final int kind;
    public final String text;

    public SmsCoordinatesCallable(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final TextValue call() {
        Matcher m = NUMBER.matcher(text);
        if (m.find()) {
            int start = m.start();
            String latitude = m.group();
            while (m.find()) {
                if (Math.abs(Double.parseDouble(latitude)) <= 90 && Math.abs(Double.parseDouble(m.group())) <= 180) {
                    String longitude = m.group();
                    String name = text.substring(0, start).replaceAll("https?://\\S*$", "").replaceAll("[\\s:,;=(\\[-]+$", "").trim();
                    Matcher acc = ACCURACY.matcher(text.substring(m.end()));
                    return new TextValue(true, name.isEmpty() ? null : name, latitude, longitude, acc.find() ? acc.group(1) : null);
                }
                start = m.start();
                latitude = m.group();
            }
        }
        return new TextValue(false, null, null, null, null);
    }
}
