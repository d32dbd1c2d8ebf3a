/*
 * Forwards nearly every Drawable operation to one inner drawable, while registering itself as that
 * drawable's callback so the inner drawable's invalidation and scheduling requests are reissued as
 * the wrapper's own. Tint, hotspot and auto-mirror calls go through DrawableHelper rather than
 * straight to the inner drawable. Bounds and level reach the inner drawable through onBoundsChange
 * and onLevelChange, which Drawable invokes when setBounds or setLevel is called on the wrapper.
 * Every forwarding method dereferences wrappedDrawable without a check, so it must be non-null
 * before any of them runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Delegates drawing and state to a wrapped drawable.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {
   /**
    * Assigning this field directly does not move the callback registration that the constructor
    * performs, so the new drawable's invalidations would not reach this wrapper.
    */
   public Drawable wrappedDrawable;

   /**
    * Registering this wrapper as the callback routes the inner drawable's invalidateSelf and
    * scheduleSelf calls into invalidateDrawable, scheduleDrawable and unscheduleDrawable below.
    */
   public DrawableWrapper(Drawable drawable) {
      Drawable previous = this.wrappedDrawable;
      if (previous != null) {
         previous.setCallback(null);
      }

      this.wrappedDrawable = drawable;
      if (drawable != null) {
         drawable.setCallback(this);
      }

   }

   @Override
   public void draw(Canvas canvas) {
      this.wrappedDrawable.draw(canvas);
   }

   @Override
   public final int getChangingConfigurations() {
      return this.wrappedDrawable.getChangingConfigurations();
   }

   @Override
   public final Drawable getCurrent() {
      return this.wrappedDrawable.getCurrent();
   }

   @Override
   public final int getIntrinsicHeight() {
      return this.wrappedDrawable.getIntrinsicHeight();
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.wrappedDrawable.getIntrinsicWidth();
   }

   @Override
   public final int getMinimumHeight() {
      return this.wrappedDrawable.getMinimumHeight();
   }

   @Override
   public final int getMinimumWidth() {
      return this.wrappedDrawable.getMinimumWidth();
   }

   @Override
   public final int getOpacity() {
      return this.wrappedDrawable.getOpacity();
   }

   @Override
   public final boolean getPadding(Rect rect) {
      return this.wrappedDrawable.getPadding(rect);
   }

   @Override
   public final int[] getState() {
      return this.wrappedDrawable.getState();
   }

   @Override
   public final Region getTransparentRegion() {
      return this.wrappedDrawable.getTransparentRegion();
   }

   /**
    * The drawable argument is ignored; any request from the inner drawable invalidates the
    * wrapper, so whatever hosts the wrapper redraws it.
    */
   @Override
   public final void invalidateDrawable(Drawable drawable) {
      this.invalidateSelf();
   }

   @Override
   public final boolean isAutoMirrored() {
      return DrawableHelper.isAutoMirrored(this.wrappedDrawable);
   }

   @Override
   public final boolean isStateful() {
      return this.wrappedDrawable.isStateful();
   }

   @Override
   public final void jumpToCurrentState() {
      this.wrappedDrawable.jumpToCurrentState();
   }

   /**
    * Drawable.setBounds on the wrapper calls this after storing its own bounds, which keeps the
    * inner drawable's bounds equal to the wrapper's.
    */
   @Override
   public final void onBoundsChange(Rect rect) {
      this.wrappedDrawable.setBounds(rect);
   }

   /**
    * Returns the inner drawable's answer to whether its appearance changed, which
    * Drawable.setLevel uses to decide on invalidation.
    */
   @Override
   public final boolean onLevelChange(int level) {
      return this.wrappedDrawable.setLevel(level);
   }

   /**
    * Scheduling goes through the wrapper's own callback, so the host sees the wrapper as the
    * drawable that asked.
    */
   @Override
   public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      this.scheduleSelf(runnable, when);
   }

   @Override
   public final void setAlpha(int alpha) {
      this.wrappedDrawable.setAlpha(alpha);
   }

   @Override
   public final void setAutoMirrored(boolean mirrored) {
      DrawableHelper.setAutoMirrored(this.wrappedDrawable, mirrored);
   }

   @Override
   public final void setChangingConfigurations(int configs) {
      this.wrappedDrawable.setChangingConfigurations(configs);
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
      this.wrappedDrawable.setColorFilter(filter);
   }

   @Override
   public final void setDither(boolean dither) {
      this.wrappedDrawable.setDither(dither);
   }

   @Override
   public final void setFilterBitmap(boolean filter) {
      this.wrappedDrawable.setFilterBitmap(filter);
   }

   @Override
   public void setHotspot(float x, float y) {
      DrawableHelper.setHotspot(this.wrappedDrawable, x, y);
   }

   @Override
   public void setHotspotBounds(int left, int top, int right, int bottom) {
      DrawableHelper.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
   }

   /**
    * Overrides Drawable.setState completely, so the state set lives only in the inner drawable,
    * and getState reads it from there.
    */
   @Override
   public boolean setState(int[] stateSet) {
      return this.wrappedDrawable.setState(stateSet);
   }

   @Override
   public final void setTint(int tint) {
      DrawableHelper.setTint(this.wrappedDrawable, tint);
   }

   @Override
   public final void setTintList(ColorStateList tint) {
      DrawableHelper.setTintList(this.wrappedDrawable, tint);
   }

   @Override
   public final void setTintMode(PorterDuff.Mode mode) {
      DrawableHelper.setTintMode(this.wrappedDrawable, mode);
   }

   /**
    * Because of ||, the inner drawable's setVisible runs only when super reports no change in the
    * wrapper's visibility; the result is true if either call reported a change.
    */
   @Override
   public boolean setVisible(boolean visible, boolean restart) {
      return super.setVisible(visible, restart) || this.wrappedDrawable.setVisible(visible, restart);
   }

   @Override
   public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      this.unscheduleSelf(runnable);
   }
}
