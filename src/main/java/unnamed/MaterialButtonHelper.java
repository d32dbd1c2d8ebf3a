/*
 * Builds and updates a MaterialButton's background drawable stack. updateBackground creates a
 * filled, stroked background shape and a foreground shape with a transparent fill whose stroke is
 * the surface colour or transparent. It layers the two, applies the insets and adds a ripple. On
 * Lollipop and later that ripple is a RippleDrawable with a white shape mask; before Lollipop it
 * is a tinted compat ripple added as a third layer. The getters find layers by fixed indexes into
 * that structure, so shape and colour updates reach drawables only after updateBackground has run;
 * before that, layerDrawable is null and the getters return null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.pellafen.susanin.R;

public final class MaterialButtonHelper {
  /**
   * Evaluated once at class load. It chooses between the framework RippleDrawable path and the
   * compat ripple layer.
   */
  public static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  public final MaterialButton button;
  /**
   * Shape given to every layer that updateBackground creates. setShapeAppearance also pushes a new
   * shape into the existing layers.
   */
  public ShapeAppearance shapeAppearance;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode tintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;

  /**
   * When true, the foreground layer's stroke uses the surface colour from ElevationOverlayHelper
   * instead of transparent.
   */
  public boolean useSurfaceColor = false;
  /**
   * Once true, updateInsets stops rebuilding the background and only adjusts padding.
   */
  public boolean isLayoutDone = false;
  public boolean isPressed = false;
  public boolean isCheckable;
  /**
   * On Lollipop and later this is the RippleDrawable itself, whose layer 0 is the InsetDrawable
   * and layer 1 the mask. Before Lollipop it is the three-layer stack inside the InsetDrawable.
   */
  public LayerDrawable layerDrawable;
  public int elevation;
  public Drawable maskDrawable;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearance shapeAppearanceModel) {
    this.button = button;
    shapeAppearance = shapeAppearanceModel;
  }

  public final void setShapeAppearance(ShapeAppearance shapeAppearanceModel) {
    shapeAppearance = shapeAppearanceModel;
    // Updates the background, foreground and stroke layers in place without rebuilding, each only
    // if present.
    final boolean isMaterialBackground = getMaterialShapeDrawable(false) != null;
    if (isMaterialBackground) {
      getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
    }
    final boolean isMaterialForeground = getMaterialShapeDrawable(true) != null;
    if (isMaterialForeground) {
      getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
    }
    final boolean isMaterialStroke = getStrokeDrawable() != null;
    if (isMaterialStroke) {
      getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  public final void updateBackground() {
    ShapeBackgroundDrawable materialShapeDrawable =
            new ShapeBackgroundDrawable(shapeAppearance);
    materialShapeDrawable.initElevationOverlay(button.getContext());
    DrawableHelper.setTintList(materialShapeDrawable, backgroundTint);
    if (tintMode != null) {
      DrawableHelper.setTintMode(materialShapeDrawable, tintMode);
    }
    // Stroke colour is compared by reference, and onStateChange is called with the current state
    // only when the reference differs.
    materialShapeDrawable.state.strokeWidth = strokeWidth;
    materialShapeDrawable.invalidateSelf();
    ShapeBackgroundDrawable.State backgroundState = materialShapeDrawable.state;
    if (backgroundState.strokeColor != strokeColor) {
      backgroundState.strokeColor = strokeColor;
      materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
    }

    ShapeBackgroundDrawable materialInsetDrawable = new ShapeBackgroundDrawable(shapeAppearance);
    // The foreground layer has no fill; it only draws a stroke of the same width as the
    // background.
    materialInsetDrawable.setTint(Color.TRANSPARENT);
    int foregroundColor = useSurfaceColor ? new ElevationOverlayHelper(button.getContext()).surfaceColor : Color.TRANSPARENT;
    materialInsetDrawable.state.strokeWidth = strokeWidth;
    materialInsetDrawable.invalidateSelf();
    ColorStateList foregroundStrokeColor = ColorStateList.valueOf(foregroundColor);
    ShapeBackgroundDrawable.State insetState = materialInsetDrawable.state;
    if (insetState.strokeColor != foregroundStrokeColor) {
      insetState.strokeColor = foregroundStrokeColor;
      materialInsetDrawable.onStateChange(materialInsetDrawable.getState());
    }

    Drawable rippleBackgroundDrawable;
    if (isLollipopOrLater) {
      maskDrawable = new ShapeBackgroundDrawable(shapeAppearance);
      // The white tint makes the mask opaque, since RippleDrawable uses only the mask's alpha to
      // bound the ripple.
      DrawableHelper.setTint(maskDrawable, Color.WHITE);
      ColorStateList rippleColorStateList = RippleColorUtils.toRippleColor(rippleColor);
      rippleBackgroundDrawable =
              new RippleDrawable(
                      rippleColorStateList,
                      new InsetDrawable(
                              new LayerDrawable(new Drawable[] {materialInsetDrawable, materialShapeDrawable}),
                              insetLeft,
                              insetTop,
                              insetRight,
                              insetBottom),
                      maskDrawable);
      // RippleDrawable is a LayerDrawable, so this cast keeps the ripple as the root layer stack
      // that the getters index into.
      layerDrawable = (LayerDrawable) rippleBackgroundDrawable;
    } else {
      maskDrawable = new CompatRippleDrawable(shapeAppearance);
      DrawableHelper.setTintList(maskDrawable, RippleColorUtils.toRippleColor(rippleColor));
      layerDrawable =
              new LayerDrawable(new Drawable[] {materialInsetDrawable, materialShapeDrawable, maskDrawable});
      rippleBackgroundDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }
    // The inset ripple, or the inset layer stack before Lollipop, becomes the button's background.
    // Elevation is applied afterwards to the new background shape.
    button.setInternalBackground(rippleBackgroundDrawable);

    ShapeBackgroundDrawable backgroundDrawable = getMaterialShapeDrawable(false);
    if (backgroundDrawable != null) {
      backgroundDrawable.setElevation(elevation);
    }
  }

  /**
   * Refreshes stroke widths and colours on the existing layers without rebuilding. It does nothing
   * before updateBackground, and the foreground layer is updated only when the background layer
   * exists.
   */
  public final void updateColors() {
    ShapeBackgroundDrawable backgroundDrawable = getMaterialShapeDrawable(false);
    ShapeBackgroundDrawable maskDrawable = getMaterialShapeDrawable(true);
    if (backgroundDrawable != null) {
      backgroundDrawable.state.strokeWidth = strokeWidth;
      backgroundDrawable.invalidateSelf();
      ShapeBackgroundDrawable.State backgroundState = backgroundDrawable.state;
      if (backgroundState.strokeColor != strokeColor) {
        backgroundState.strokeColor = strokeColor;
        backgroundDrawable.onStateChange(backgroundDrawable.getState());
      }
      if (maskDrawable != null) {
        int foregroundColor = useSurfaceColor ? new ElevationOverlayHelper(button.getContext()).surfaceColor : Color.TRANSPARENT;
        maskDrawable.state.strokeWidth = strokeWidth;
        maskDrawable.invalidateSelf();
        ColorStateList foregroundStrokeColor = ColorStateList.valueOf(foregroundColor);
        ShapeBackgroundDrawable.State maskState = maskDrawable.state;
        if (maskState.strokeColor != foregroundStrokeColor) {
          maskState.strokeColor = foregroundStrokeColor;
          maskDrawable.onStateChange(maskDrawable.getState());
        }
      }
    }
  }

  /**
   * Padding shifts by the change in inset so the content keeps its place: top padding 12 with the
   * inset going from 6 to 4 becomes 12 + 4 - 6 = 10. The background is rebuilt only before layout
   * is done.
   */
  public final void updateInsets(int top, int bottom) {
    final int buttonStart = ViewPaddingCompat.getPaddingStart(button);
    final int buttonTop = button.getPaddingTop();
    final int buttonEnd = ViewPaddingCompat.getPaddingEnd(button);
    final int buttonBottom = button.getPaddingBottom();
    final int previousInsetTop = insetTop;
    final int previousInsetBottom = insetBottom;
    insetBottom = bottom;
    insetTop = top;
    if (!isLayoutDone) {
      updateBackground();
    }
    ViewPaddingCompat.setPaddingRelative(
            button,
            buttonStart,
            (buttonTop + top) - previousInsetTop,
            buttonEnd,
            (buttonBottom + insetBottom) - previousInsetBottom);
  }

  public final ShapeAppearanceHolder getStrokeDrawable() {
    // With more than two layers, as in the pre-Lollipop stack, this returns layer 2, the compat
    // ripple. Otherwise it returns layer 1, which on Lollipop and later is the ripple mask.
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
            ? (ShapeAppearanceHolder)
            (layerDrawable.getNumberOfLayers() > 2
                    ? layerDrawable.getDrawable(2)
                    : layerDrawable.getDrawable(1))
            : null;
  }

  /**
   * The same reference returns early. On Lollipop and later only a RippleDrawable background is
   * recoloured, and before Lollipop only a compat ripple mask is retinted. In every other case the
   * colour is just stored for the next updateBackground.
   */
  public final void setRippleColor(ColorStateList rippleColor) {
    if (this.rippleColor != rippleColor) {
      this.rippleColor = rippleColor;
      if (isLollipopOrLater && (button.getBackground() instanceof RippleDrawable)) {
        ((RippleDrawable) button.getBackground()).setColor(RippleColorUtils.toRippleColor(rippleColor));
      } else if (!isLollipopOrLater && (maskDrawable instanceof CompatRippleDrawable)) {
        ((CompatRippleDrawable) maskDrawable).setTintList(RippleColorUtils.toRippleColor(rippleColor));
      }
    }
  }

  public final ShapeBackgroundDrawable getMaterialShapeDrawable(boolean maskDrawable) {
    // Reaches the inner pair, on Lollipop and later through the ripple's first layer, an
    // InsetDrawable around a two-layer LayerDrawable. true picks index 0, the transparent
    // foreground shape; false picks index 1, the filled background shape.
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 0
            ? (ShapeBackgroundDrawable)
            (isLollipopOrLater
                    ? (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()
                    : layerDrawable)
                    .getDrawable(maskDrawable ? 0 : 1)
            : null;
  }

}
