/*
 * Holds the paints, the path and the derived colours used to draw a shadow. setShadowColor uses
 * ColorUtils.withAlpha to make three variants of one colour, with alpha arguments 68, 20 and 0,
 * and gives the first to ambientPaint. The constructor applies this to opaque black and builds
 * blurPaint and spotPaint as dithered fill paints.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    /**
     * The colour arrays start zero-filled, and nothing in this class writes to them.
     */
    public static final int[] AMBIENT_SHADOW_COLORS = new int[4];
    public static final float[] AMBIENT_SHADOW_START_AND_END_POSITIONS = {0.0F, 0.0F, 0.5F, 1.0F};
    public static final int[] SPOT_SHADOW_COLORS = new int[3];
    public static final float[] SPOT_SHADOW_START_AND_END_POSITIONS = {0.0F, 0.5F, 1.0F};
    public final Paint blurPaint;
    public final Paint spotPaint;
    public final Paint ambientPaint;
    public final Path path;
    public Paint fillPaint;
    public int ambientAlpha;
    public int spotAlpha;
    public int transparentColor;

    public ShadowPaints() {
        this.path = new Path();
        this.fillPaint = new Paint();
        this.ambientPaint = new Paint();
        // -16777216 is 0xFF000000, opaque black. ambientPaint must already exist at this point
        // because setShadowColor sets its colour.
        this.setShadowColor(-16777216);
        this.fillPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // spotPaint copies blurPaint's settings as they are now, so it also fills and dithers;
        // later changes to either paint do not carry over to the other.
        this.spotPaint = new Paint(this.blurPaint);
    }

    public final void setShadowColor(int color) {
        this.ambientAlpha = ColorUtils.withAlpha(color, 68);
        this.spotAlpha = ColorUtils.withAlpha(color, 20);
        this.transparentColor = ColorUtils.withAlpha(color, 0);
        // Only ambientPaint receives a colour here; spotAlpha and transparentColor are just
        // stored.
        this.ambientPaint.setColor(this.ambientAlpha);
    }

}
