/*
 * Draws an indeterminate circular spinner as a stroked arc whose shape and rotation depend only on
 * the drawable's level. The constructor builds an ObjectAnimator that drives the level from 0 to
 * 10000 through LEVEL_PROPERTY every 6 seconds and repeats forever. draw turns each level into a
 * growing-then-shrinking arc plus a steady rotation. Nothing here starts the animator, so callers
 * must start it for the spinner to move. Stroke width and color are read from the public fields on
 * every draw.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.LinearInterpolator;

@TargetApi(20)
public final class CircularProgressDrawable extends Drawable
{
    public static final Property<CircularProgressDrawable, Integer> LEVEL_PROPERTY;
    public static final CustomInterpolator INTERPOLATOR;
    public final RectF bounds;
    public final Paint paint;
    public final ObjectAnimator animator;
    public float strokeWidth;
    public int strokeColor;

    @Override
    public final boolean onLevelChange(final int level) {
        // Returning true tells Drawable that the level change altered the appearance, so a redraw
        // is requested.
        return true;
    }

    @Override
    public final void setAlpha(final int alpha) {
    }

    @Override
    public final void draw(final Canvas canvas) {
        canvas.save();
        this.bounds.set(this.getBounds());
        // The stroke is centered on the arc path, so insetting by half its width keeps the whole
        // stroke inside the bounds.
        this.bounds.inset(this.strokeWidth / 2.0f, this.strokeWidth / 2.0f);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.strokeColor);
        final int level = this.getLevel();
        // The level modulo 2000, scaled to 0..1, so one 0..10000 run holds five grow/shrink
        // cycles; e.g. level 2500 gives progress 0.25.
        final float progress = (level - level / 2000 * 2000) / 2000.0f;
        final boolean growing = progress < 0.5f;
        final float rotationOffset = progress * 54.0f;
        // In the first half of a cycle the sweep grows from start angle 0 toward 306 degrees. In
        // the second half it shrinks with its far end fixed at 306, because the start angle is 306
        // minus the sweep. The 1-degree floor keeps a dot visible.
        final float sweep = Math.max(1.0f, 306.0f * (growing ? CircularProgressDrawable.INTERPOLATOR.getInterpolation((progress - 0.0f) / 0.5f) : (1.0f - CircularProgressDrawable.INTERPOLATOR.getInterpolation((progress - 0.5f) / 0.5f))));
        // The base rotation is two full turns per level run (10000 * 0.0001 * 720), starting at
        // -90 so the arc starts at the top, plus up to 54 degrees per cycle; e.g. level 500 gives
        // 36 - 90 + 13.5 = -40.5 degrees.
        canvas.rotate(0.0001f * level * 2.0f * 360.0f + -90.0f + rotationOffset, this.bounds.centerX(), this.bounds.centerY());
        canvas.drawArc(this.bounds, growing ? 0.0f : (306.0f - sweep), sweep, false, this.paint);
        canvas.restore();
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    static {
        LEVEL_PROPERTY = new Property<CircularProgressDrawable, Integer>(Integer.class, "level") {
            @Override
            public final Integer get(final CircularProgressDrawable drawable) {
                return drawable.getLevel();
            }

            @Override
            public final void set(final CircularProgressDrawable drawable, final Integer value) {
                // invalidateSelf makes draw run again with the new level on every animator frame.
                drawable.setLevel(value);
                drawable.invalidateSelf();
            }
        };
        INTERPOLATOR = CustomInterpolator.INSTANCE;
    }

    public CircularProgressDrawable() {
        this.bounds = new RectF();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        (this.animator = ObjectAnimator.ofInt(this, CircularProgressDrawable.LEVEL_PROPERTY, new int[] { 0, 10000 })).setRepeatCount(-1);
        // Repeat mode 1 restarts from level 0 instead of reversing. Level 10000 and level 0 both
        // give a rotation of -90 degrees, so the rotation does not jump at the restart.
        this.animator.setRepeatMode(1);
        this.animator.setDuration(6000L);
        this.animator.setInterpolator(new LinearInterpolator());
    }
}
