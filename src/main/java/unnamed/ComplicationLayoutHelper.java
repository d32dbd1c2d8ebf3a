/*
 * Lays out icon, short text and short title bounds for a watch complication inside the padding
 * rect. When the padding rect passes isWideRectangle, text and title share the right part of it,
 * split into top and bottom halves when g() is non-null. Otherwise ShortTextLayoutHelper lays out
 * a smaller inner square and its bounds are shifted by offsetRect. offsetRect and textLayout are
 * refreshed by updateLayout, which the overridden setters call, so the non-wide bounds reflect the
 * latest data and padding.
 */
package unnamed;

import android.graphics.Rect;
import android.support.wearable.complications.ComplicationData;
import android.text.Layout;

public final class ComplicationLayoutHelper extends ComplicationTextStyle {
    /**
     * 1/√2 ≈ 0.7071, the side of the largest square that fits inside a circle of diameter 1.
     */
    public static final float INV_SQRT2 = ((float) (1.0d / Math.sqrt(2.0d)));
    /**
     * Area for the non-wide layout, computed by updateLayout; textLayout's bounds are relative to
     * its own top-left, hence the offset by this rect's left and top.
     */
    public final Rect offsetRect = new Rect();
    /**
     * Scratch copy of padding for the wide-rectangle tests, so those getters leave padding itself
     * untouched.
     */
    public final Rect scratchRect = new Rect();
    public final ShortTextLayoutHelper textLayout = new ShortTextLayoutHelper();

    @Override
    public final void getIconBounds(Rect rect) {
        ComplicationData complicationData = this.complicationData;
        // Icon bounds are empty when c() is null.
        if (complicationData.c() == null) {
            rect.setEmpty();
        } else {
            rect.set(this.padding);
            if (complicationData.f() == null || CameraUpdates.isWideRectangle(rect)) {
                CameraUpdates.scaleCentered(0.7f, rect, this.offsetRect);
            } else {
                this.textLayout.getIconBounds(rect);
                rect.offset(this.offsetRect.left, this.offsetRect.top);
            }
        }
    }

    @Override
    public final void getInnerBounds(Rect rect) {
        rect.set(this.padding);
        // With f() null, or a padding rect that fails isWideRectangle, the inner bounds are the
        // central square; otherwise the left square. Either is then scaled by 0.95.
        if (this.complicationData.f() == null || !CameraUpdates.isWideRectangle(rect)) {
            CameraUpdates.getCentralSquare(rect, rect);
        } else {
            CameraUpdates.getLeftSquare(rect, rect);
        }
        CameraUpdates.scaleCentered(0.95f, rect, rect);
    }

    @Override
    public final Layout.Alignment getShortTextAlignment() {
        this.scratchRect.set(this.padding);
        return CameraUpdates.isWideRectangle(this.scratchRect) ? Layout.Alignment.ALIGN_NORMAL : this.textLayout.getShortTextAlignment();
    }

    @Override
    public final void getShortTextBounds(Rect rect) {
        ComplicationData complicationData = this.complicationData;
        if (complicationData.f() == null) {
            rect.setEmpty();
        } else {
            rect.set(this.padding);
            if (CameraUpdates.isWideRectangle(rect)) {
                // In the wide layout the text fills the right part alone, or only its top half
                // when g() is non-null, leaving the bottom half to the title.
                if (complicationData.g() == null) {
                    CameraUpdates.getRightPart(rect, rect);
                } else {
                    CameraUpdates.getRightPart(rect, rect);
                    CameraUpdates.getTopHalf(rect, rect);
                }
            } else {
                this.textLayout.getShortTextBounds(rect);
                rect.offset(this.offsetRect.left, this.offsetRect.top);
            }
        }
    }

    @Override
    public final int getShortTextGravity() {
        ComplicationData complicationData = this.complicationData;
        this.scratchRect.set(this.padding);
        // 80 and 16 equal Gravity.BOTTOM and Gravity.CENTER_VERTICAL: with a title, text in the
        // top half sits at its lower edge, next to the title below it with gravity 48
        // (Gravity.TOP).
        return CameraUpdates.isWideRectangle(this.scratchRect) ? complicationData.g() != null ? 80 : 16 : this.textLayout.getShortTextGravity();
    }

    @Override
    public final Layout.Alignment getShortTitleAlignment() {
        return getShortTextAlignment();
    }

    @Override
    public final void getShortTitleBounds(Rect rect) {
        ComplicationData complicationData = this.complicationData;
        // A title needs both g() and f(); without either its bounds are empty.
        if (complicationData.g() == null || complicationData.f() == null) {
            rect.setEmpty();
            return;
        }
        rect.set(this.padding);
        if (CameraUpdates.isWideRectangle(rect)) {
            CameraUpdates.getRightPart(rect, rect);
            CameraUpdates.getBottomHalf(rect, rect);
            return;
        }
        this.textLayout.getShortTitleBounds(rect);
        rect.offset(this.offsetRect.left, this.offsetRect.top);
    }

    @Override
    public final int getShortTitleGravity() {
        return 48;
    }

    @Override
    public final void setComplicationData(ComplicationData complicationData) {
        this.complicationData = complicationData;
        updateLayout();
    }

    @Override
    public final void setPaddingBottom(int i) {
        this.padding.bottom = i;
        updateLayout();
    }

    @Override
    public final void setPaddingRight(int i) {
        this.padding.right = i;
        updateLayout();
    }

    public final void updateLayout() {
        // Nothing is computed until complicationData is set, so offsetRect keeps its previous
        // contents before then.
        if (this.complicationData != null) {
            getInnerBounds(this.offsetRect);
            Rect rect = this.offsetRect;
            // Scales the inner bounds by 0.7 × 0.7071 ≈ 0.495; an inner square 100 px wide gives
            // offsetRect roughly 49 to 50 px wide, and that size is what textLayout.update
            // receives.
            CameraUpdates.scaleCentered(INV_SQRT2 * 0.7f, rect, rect);
            this.textLayout.update(this.offsetRect.width(), this.offsetRect.height(), this.complicationData);
        }
    }
}
