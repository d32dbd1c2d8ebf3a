// Stand-in for the Wear decomposition's number: a time value (e.g. minutes) drawn with a digit font.
package android.support.wearable.watchface.decomposition;

import android.graphics.PointF;

import java.util.TimeZone;

public final class NumberComponent implements WatchFaceDecomposition.DrawnComponent {
    public final int zOrder;
    public final int fontId;
    public final long msPerIncrement;
    public final long highestValue;
    public final PointF position;

    public NumberComponent(int zOrder, int fontId, long msPerIncrement, long highestValue, PointF position) {
        this.zOrder = zOrder;
        this.fontId = fontId;
        this.msPerIncrement = msPerIncrement;
        this.highestValue = highestValue;
        this.position = position;
    }

    @Override
    public int a() {
        return zOrder;
    }

    @Override
    public boolean b() {
        return true;
    }

    /** The value at the time, padded with zeros to the digits of the highest value. */
    public String c(long timeMillis) {
        long local = timeMillis + TimeZone.getDefault().getOffset(timeMillis);
        long value = (local / msPerIncrement) % (highestValue + 1);
        String text = Long.toString(value);
        int digits = Long.toString(highestValue).length();
        StringBuilder sb = new StringBuilder();
        for (int i = text.length(); i < digits; i++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }

    public int d() {
        return fontId;
    }

    public long e() {
        return highestValue;
    }

    public PointF f() {
        return position;
    }
}
