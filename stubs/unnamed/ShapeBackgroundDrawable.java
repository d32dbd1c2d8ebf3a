// Stand-in for the Material MaterialShapeDrawable: a rounded rectangle of its shape appearance, filled
// with its tint (lifted by the theme's elevation overlay when enabled) and stroked with the state's
// stroke colour; the state's interpolation (0..1) scales the corners.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShapeBackgroundDrawable extends Drawable implements ShapeAppearanceHolder {
    public static class State {
        public float interpolation = 1f;
        public float strokeWidth;
        public ColorStateList strokeColor;
        ShapeAppearance shape;
        ColorStateList tint;
        ElevationOverlayHelper overlay;
        float elevation;
    }

    public final State state = new State();
    public boolean pathDirty = true;
    final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Path path = new Path();

    public ShapeBackgroundDrawable(ShapeAppearance shape) {
        state.shape = shape;
        stroke.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearance shape) {
        state.shape = shape;
        pathDirty = true;
        invalidateSelf();
    }

    /** initElevationOverlay: the theme's overlay settings */
    public void initElevationOverlay(Context context) {
        state.overlay = new ElevationOverlayHelper(context);
    }

    public void setElevation(float elevation) {
        state.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        state.tint = tint;
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return (state.tint != null && state.tint.isStateful()) || (state.strokeColor != null && state.strokeColor.isStateful());
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        return true;
    }

    int fillColor() {
        int color = state.tint == null ? Color.TRANSPARENT : state.tint.getColorForState(getState(), state.tint.getDefaultColor());
        ElevationOverlayHelper overlay = state.overlay;
        if (overlay != null && overlay.enabled && state.elevation > 0 && color == overlay.surfaceColor) {
            float dp = state.elevation / overlay.density, alpha = Math.min(1f, (4.5f * (float) Math.log(dp + 1) + 2f) / 100f);
            int o = overlay.overlayColor;
            color = Color.rgb((int) (Color.red(color) + (Color.red(o) - Color.red(color)) * alpha),
                    (int) (Color.green(color) + (Color.green(o) - Color.green(color)) * alpha),
                    (int) (Color.blue(color) + (Color.blue(o) - Color.blue(color)) * alpha));
        }
        return color;
    }

    @Override
    public void draw(Canvas canvas) {
        if (pathDirty) {
            path.reset();
            float r = (state.shape == null ? 0 : state.shape.cornerSize) * state.interpolation, inset = state.strokeWidth / 2;
            RectF rect = new RectF(getBounds());
            rect.inset(inset, inset);
            path.addRoundRect(rect, r, r, Path.Direction.CW);
            pathDirty = false;
        }
        fill.setColor(fillColor());
        canvas.drawPath(path, fill);
        if (state.strokeWidth > 0 && state.strokeColor != null) {
            stroke.setStrokeWidth(state.strokeWidth);
            stroke.setColor(state.strokeColor.getColorForState(getState(), state.strokeColor.getDefaultColor()));
            canvas.drawPath(path, stroke);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        pathDirty = true;
    }

    @Override public void setAlpha(int alpha) { fill.setAlpha(alpha); stroke.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter filter) { fill.setColorFilter(filter); stroke.setColorFilter(filter); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
