/*
 * Contract for the strategy that draws a card's background. Each call works on a CardView$a handle
 * and covers background color, elevation and maximum elevation, corner radius, minimum size and
 * padding. setupCard sets a context, a color list and three floats in one call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.cardview.widget.CardView$a;

public interface CardViewDelegate2 {
    ColorStateList getBackgroundColor(CardView$a cardView$a);

    float getElevation(CardView$a cardView$a);

    float getMaxElevation(CardView$a cardView$a);

    float getMinHeight(CardView$a cardView$a);

    float getMinWidth(CardView$a cardView$a);

    float getRadiusEdge(CardView$a cardView$a);

    void initialize(CardView$a cardView$a);

    /**
     * refreshPadding is the only member that takes no CardView$a handle, so an implementation
     * needs state of its own to know which card to act on.
     */
    void refreshPadding();

    void resetPadding(CardView$a cardView$a);

    void setBackgroundColor(CardView$a cardView$a, ColorStateList colorStateList);

    void setElevation(CardView$a cardView$a, float f);

    void setMaxElevation(CardView$a cardView$a, float f);

    void setRadius(CardView$a cardView$a, float f);

    void setupCard(CardView$a cardView$a, Context context, ColorStateList colorStateList, float f, float f2, float f3);
}
