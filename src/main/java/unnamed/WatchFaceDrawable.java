/*
 * Renders a WatchFaceDecomposition as a preview drawable. loadDecomposition gathers the
 * decomposition's components into one list ordered by ComponentComparator and starts asynchronous
 * icon and font loads on the main-thread handler. It also creates one ComplicationDrawable per
 * complication id. draw walks that list against the current bounds, rotating icons by time of day,
 * painting numbers digit by digit and drawing complications, optionally clipped to the oval that
 * onBoundsChange keeps in clipPath. timeMillis drives all time-dependent output.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.RotateDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.decomposition.ComplicationComponent;
import android.support.wearable.watchface.decomposition.FontComponent;
import android.support.wearable.watchface.decomposition.ImageComponent;
import android.support.wearable.watchface.decomposition.NumberComponent;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@TargetApi(23)
public final class WatchFaceDrawable extends Drawable {
    /**
     * Scratch rectangle reused by draw and drawComplication for each component's mapped bounds, so
     * nothing is allocated per component.
     */
    public final Rect tempBounds = new Rect();
    public final Path clipPath = new Path();
    /**
     * Passed to loadDrawableAsync, so icon and font load callbacks arrive on the main looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Its value is a Rect that draw sets to the current bounds before any mapRect, scaleX or
     * scaleY call. This is how component coordinates get mapped into this drawable's bounds.
     */
    public final ResultHolder2 coordinateMapper = new ResultHolder2();
    /**
     * Shared by every complication drawable, so their invalidations redraw this whole drawable.
     */
    public final InvalidateCallback callback = new InvalidateCallback();
    public boolean clipToCircle;
    public boolean editMode;
    public final Context context;
    public WatchFaceDecomposition decomposition;
    /**
     * Keyed by the component's Icon; draw skips an image component that has no entry here.
     */
    public Map<Icon, RotateDrawable> iconDrawables;
    /**
     * Keyed by f() of each complication component. A later component with the same f() replaces
     * the earlier drawable.
     */
    public SparseArray<ComplicationDrawable> complicationDrawables;
    public SparseArray<DigitDrawable> fontDrawables;
    public ArrayList<WatchFaceDecomposition.DrawnComponent> drawnComponents;
    /**
     * Built on first need and then shared by every complication in edit mode.
     */
    public ComplicationData placeholderData;
    /**
     * draw reads this time for icons, numbers and complications but never advances it.
     */
    public long timeMillis;

    public final class InvalidateCallback implements Drawable.Callback {
        @Override // android.graphics.drawable.Drawable.Callback
        public final void invalidateDrawable(Drawable drawable) {
            WatchFaceDrawable.this.invalidateSelf();
        }

        @Override // android.graphics.drawable.Drawable.Callback
        public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        }

        @Override // android.graphics.drawable.Drawable.Callback
        public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        }
    }

    public WatchFaceDrawable(Context context) {
        this.context = context;
    }

    /**
     * Alpha and colour filters are ignored, so they don't change what draw paints.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Must run before draw paints anything. It replaces the component list and the three drawable
     * maps, so a second call discards the previous decomposition's drawables.
     */
    public final void loadDecomposition(WatchFaceDecomposition watchFaceDecomposition) {
        this.decomposition = watchFaceDecomposition;
        this.editMode = true;
        this.drawnComponents = new ArrayList<>();
        this.drawnComponents.addAll(watchFaceDecomposition.b);
        this.drawnComponents.addAll(watchFaceDecomposition.e);
        this.drawnComponents.addAll(watchFaceDecomposition.g);
        // draw paints in this order, so ComponentComparator decides which component ends up on
        // top.
        Collections.sort(this.drawnComponents, new ComponentComparator());
        this.iconDrawables = new ArrayMap();
        for (ImageComponent imageComponent : this.decomposition.b) {
            Icon icon = imageComponent.f();
            icon.loadDrawableAsync(this.context, new IconDrawableLoadedListener(this, icon), this.handler);
        }
        this.fontDrawables = new SparseArray<>();
        for (FontComponent fontComponent : this.decomposition.f) {
            fontComponent.e().loadDrawableAsync(this.context, new FontDrawableLoadedListener(this, fontComponent), this.handler);
        }
        this.complicationDrawables = new SparseArray<>();
        for (ComplicationComponent complicationComponent : this.decomposition.g) {
            ComplicationDrawable sourceDrawable = complicationComponent.d();
            ComplicationDrawable complicationDrawable;
            // editMode was set just above, so each complication gets a fresh drawable with dash
            // settings from dimension resources. Only the bounds are taken from the component's
            // own drawable.
            if (this.editMode) {
                complicationDrawable = new ComplicationDrawable(this.context);
                complicationDrawable.setBorderColorActive(-1);
                complicationDrawable.setBorderDashWidthActive(this.context.getResources().getDimensionPixelSize(R.dimen.blank_config_dash_width));
                complicationDrawable.setBorderDashGapActive(this.context.getResources().getDimensionPixelSize(R.dimen.blank_config_dash_gap));
                if (sourceDrawable != null) {
                    complicationDrawable.setBounds(sourceDrawable.getBounds());
                }
            } else {
                complicationDrawable = sourceDrawable == null ? new ComplicationDrawable() : new ComplicationDrawable(sourceDrawable);
            }
            // The ambient flags start true here; drawComplication clears them before every draw.
            complicationDrawable.setContext(this.context);
            complicationDrawable.setCallback(this.callback);
            complicationDrawable.setLowBitAmbient(true);
            complicationDrawable.setBurnInProtection(true);
            this.complicationDrawables.put(complicationComponent.f(), complicationDrawable);
            if (this.editMode) {
                int complicationId = complicationComponent.f();
                ComplicationData complicationData = null;
                ComplicationDrawable placedDrawable = this.complicationDrawables.get(complicationId);
                if (placedDrawable != null) {
                    if (this.editMode) {
                        if (this.placeholderData == null) {
                            ComplicationData.b builder = new ComplicationData.b(6);
                            builder.b(Icon.createWithResource(this.context, R.drawable.ic_add_white_24dp), "ICON");
                            this.placeholderData = builder.a();
                        }
                        complicationData = this.placeholderData;
                        // Each placed drawable gets the shared placeholder and border style 2, and
                        // invalidateSelf then asks for a redraw.
                        placedDrawable.setBorderStyleActive(2);
                    }
                    placedDrawable.setComplicationData(complicationData);
                }
                invalidateSelf();
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        if (this.decomposition == null) {
            return;
        }
        Rect bounds = getBounds();
        if (this.clipToCircle) {
            // This save pairs with the restore at the end, so the clip doesn't reach later drawing
            // on the canvas.
            canvas.save();
            canvas.clipPath(this.clipPath);
        }
        ResultHolder2 resultHolder2 = this.coordinateMapper;
        Rect rect = (Rect) resultHolder2.value;
        rect.left = bounds.left;
        rect.top = bounds.top;
        rect.right = bounds.right;
        rect.bottom = bounds.bottom;
        Iterator<WatchFaceDecomposition.DrawnComponent> iterator = this.drawnComponents.iterator();
        while (iterator.hasNext()) {
            WatchFaceDecomposition.DrawnComponent drawnComponent = iterator.next();
            if (!drawnComponent.b()) {
                continue;
            }
            if (drawnComponent instanceof ImageComponent) {
                ImageComponent imageComponent = (ImageComponent) drawnComponent;
                RotateDrawable rotateDrawable = this.iconDrawables.get(imageComponent.f());
                if (rotateDrawable == null) {
                    continue;
                }
                RectF imageBounds = imageComponent.c();
                this.coordinateMapper.mapRect(this.tempBounds, imageBounds);
                rotateDrawable.setBounds(this.tempBounds);
                float offsetDegrees = imageComponent.g();
                float degreesPerDay = imageComponent.d();
                // Shifts the epoch time by the default zone's offset at that instant, daylight
                // saving included, so the angle follows local time of day.
                long localTime = this.timeMillis + TimeZone.getDefault().getOffset(this.timeMillis);
                long dayMillis = TimeUnit.DAYS.toMillis(1L);
                // Takes the fraction of the local day elapsed, scales it by d() degrees per day,
                // adds g() and wraps the result below 360. For example, d() = 720 at 03:00 local
                // gives 720 × 0.125 = 90.
                float angle = (degreesPerDay * (localTime % dayMillis) / dayMillis + offsetDegrees) % 360.0f;
                float step = imageComponent.e();
                // A positive step snaps the angle down to a multiple of it, so 97 with step 30
                // becomes 90. Zero or a negative step leaves the angle as it is.
                if (!(step <= 0.0f)) {
                    angle = ((int) (angle / step)) * step;
                }
                rotateDrawable.setFromDegrees(angle);
                rotateDrawable.setToDegrees(angle);
                // The pivot is converted to offsets from the image's top-left and set only for a
                // positive angle.
                if (angle > 0.0f) {
                    rotateDrawable.setPivotX(this.coordinateMapper.scaleX(imageComponent.h().x) - this.tempBounds.left);
                    rotateDrawable.setPivotY(this.coordinateMapper.scaleY(imageComponent.h().y) - this.tempBounds.top);
                }
                // Bumping the level makes setLevel see a change, so the drawable recomputes its
                // rotation from the new degrees.
                rotateDrawable.setLevel(rotateDrawable.getLevel() + 1);
                rotateDrawable.draw(canvas);
            } else if (drawnComponent instanceof NumberComponent) {
                NumberComponent numberComponent = (NumberComponent) drawnComponent;
                DigitDrawable digitDrawable = this.fontDrawables.get(numberComponent.d());
                if (digitDrawable == null) {
                    continue;
                }
                String text = numberComponent.c(this.timeMillis);
                // Digit slots come from e() as floor(log10) + 1, so 59 gives 2 and 100 gives 3.
                int digitCount = ((int) Math.log10(numberComponent.e())) + 1;
                PointF position = numberComponent.f();
                int intrinsicWidth = digitDrawable.getIntrinsicWidth();
                int intrinsicHeight = digitDrawable.getIntrinsicHeight();
                // Starts at the rightmost slot, digitCount − 1 widths right of the position.
                // Shorter text fills the rightmost slots, so "7" in two slots lands in the right
                // one.
                int left = this.coordinateMapper.scaleX(position.x) + (intrinsicWidth * (digitCount - 1));
                int top = this.coordinateMapper.scaleY(position.y);
                this.tempBounds.set(left, top, left + intrinsicWidth, top + intrinsicHeight);
                // Digits are drawn right to left, starting at the last position.
                for (int index = text.length() - 1; index >= 0; index--) {
                    digitDrawable.setBounds(this.tempBounds);
                    // Character.digit gives -1 for a non-digit character.
                    digitDrawable.digit = Character.digit(text.charAt(index), 10);
                    digitDrawable.draw(canvas);
                    this.tempBounds.offset(-intrinsicWidth, 0);
                }
            } else if (!this.editMode && drawnComponent instanceof ComplicationComponent) {
                // Outside edit mode, complications draw in list order with the other components.
                // In edit mode they wait for the pass below.
                drawComplication((ComplicationComponent) drawnComponent, canvas, this.coordinateMapper);
            }
        }
        if (this.editMode) {
            // In edit mode the background colour is painted over the canvas, and then every
            // complication is drawn on top.
            canvas.drawColor(AudioPermissionChecker.getBackgroundColor(this.context));
            for (WatchFaceDecomposition.DrawnComponent component : this.drawnComponents) {
                if (component instanceof ComplicationComponent) {
                    drawComplication((ComplicationComponent) component, canvas, this.coordinateMapper);
                }
            }
        }
        if (this.clipToCircle) {
            canvas.restore();
        }
    }

    /**
     * Requires loadDecomposition to have stored a drawable for the component's f(). The ambient,
     * burn-in and low-bit flags are cleared on every call, so the preview draws in interactive
     * style.
     */
    public final void drawComplication(ComplicationComponent complicationComponent, Canvas canvas, ResultHolder2 resultHolder2) {
        ComplicationDrawable complicationDrawable = this.complicationDrawables.get(complicationComponent.f());
        complicationDrawable.setCurrentTimeMillis(this.timeMillis);
        complicationDrawable.setInAmbientMode(false);
        complicationDrawable.setBurnInProtection(false);
        complicationDrawable.setLowBitAmbient(false);
        RectF componentBounds = complicationComponent.c();
        resultHolder2.mapRect(this.tempBounds, componentBounds);
        complicationDrawable.setBounds(this.tempBounds);
        complicationDrawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, telling the framework the drawable may have transparent
        // areas.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        // Rebuilds the clip oval to fill the new bounds, so draw's circular clip follows size
        // changes.
        this.clipPath.reset();
        this.clipPath.addOval(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
    }
}
