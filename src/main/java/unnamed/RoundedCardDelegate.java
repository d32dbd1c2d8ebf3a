package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

/**
 * Keeps radius, elevation and the padding flags on the RoundedCardDrawable in cardView.a. Every
 * method casts that field, so setupCard must run before any other call.
 */
public final class RoundedCardDelegate implements CardViewDelegate2 {

    @Override
    public final ColorStateList getBackgroundColor(CardView$a cardView) {
        return ((RoundedCardDrawable) cardView.a).backgroundColor;
    }

    @Override
    public final void setRadius(CardView$a cardView, float radius) {
        RoundedCardDrawable background = (RoundedCardDrawable) cardView.a;
        // An unchanged radius skips the bounds update and the redraw.
        if (radius != background.radius) {
            background.radius = radius;
            background.updateBounds(null);
            background.invalidateSelf();
        }
    }

    @Override
    public final void setBackgroundColor(CardView$a cardView, ColorStateList color) {
        RoundedCardDrawable background = (RoundedCardDrawable) cardView.a;
        background.setColor(color);
        background.invalidateSelf();
    }

    @Override
    public final void setElevation(CardView$a cardView, float elevation) {
        RoundedCardDrawable background = (RoundedCardDrawable) cardView.a;
        boolean useCompatPadding = cardView.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.this$0.getPreventCornerOverlap();
        // The drawable is rebuilt only when the elevation or either padding flag differs from what
        // it holds.
        if (elevation != background.elevation
                || background.useCompatPadding != useCompatPadding
                || background.preventCornerOverlap != preventCornerOverlap) {
            background.elevation = elevation;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding the card gets zero padding. With it, shadow padding is rounded up
        // to whole pixels, so 3.2 becomes 4 on each side.
        if (!cardView.this$0.getUseCompatPadding()) {
            cardView.a(0, 0, 0, 0);
        } else {
            // getRadiusEdge returns the drawable's elevation and getElevation returns its radius.
            // They are the first two ShadowPadding arguments.
            float radiusEdge = this.getRadiusEdge(cardView);
            float radius = this.getElevation(cardView);
            int horizontal = (int) Math.ceil(ShadowPadding.horizontal(radiusEdge, radius, cardView.this$0.getPreventCornerOverlap()));
            int vertical = (int) Math.ceil(ShadowPadding.vertical(radiusEdge, radius, cardView.this$0.getPreventCornerOverlap()));
            cardView.a(horizontal, vertical, horizontal, vertical);
        }
    }

    @Override
    public final float getElevation(CardView$a cardView) {
        return ((RoundedCardDrawable) cardView.a).radius;
    }

    @Override
    public final void initialize(CardView$a cardView) {
        // Re-applies the stored elevation so the padding is recomputed from the card's current
        // flags.
        this.setElevation(cardView, this.getRadiusEdge(cardView));
    }

    @Override
    public final void refreshPadding() {
    }

    @Override
    public final void resetPadding(CardView$a cardView) {
        this.setElevation(cardView, this.getRadiusEdge(cardView));
    }

    @Override
    public final float getRadiusEdge(CardView$a cardView) {
        return ((RoundedCardDrawable) cardView.a).elevation;
    }

    @Override
    public final float getMinWidth(CardView$a cardView) {
        // The minimum size is twice the value from getElevation, so a value of 8 gives 16.
        return this.getElevation(cardView) * 2.0F;
    }

    @Override
    public final float getMinHeight(CardView$a cardView) {
        return this.getElevation(cardView) * 2.0F;
    }

    @Override
    public final void setMaxElevation(CardView$a cardView, float maxElevation) {
        // Max elevation is kept on the view, not on the drawable.
        CardCompat.setElevation(maxElevation, cardView.this$0);
    }

    @Override
    public final float getMaxElevation(CardView$a cardView) {
        return cardView.this$0.getElevation();
    }

    @Override
    public final void setupCard(CardView$a cardView, Context context, ColorStateList colorStateList, float cornerRadius, float elevation, float minHeight) {
        // The drawable must be stored in cardView.a before setElevation runs, because setElevation
        // reads it.
        RoundedCardDrawable background = (RoundedCardDrawable) (cardView.a = new RoundedCardDrawable(cornerRadius, colorStateList));
        cardView.this$0.setBackgroundDrawable(background);
        CardView view = cardView.this$0;
        CompatUtils.enableClipToOutline(view);
        CardCompat.setElevation(elevation, view);
        // The last argument becomes the drawable's elevation, and padding is computed from it.
        this.setElevation(cardView, minHeight);
    }
}
