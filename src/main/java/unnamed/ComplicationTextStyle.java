/*
 * Base layout for a watch complication: every gravity getter returns the same fixed value, every
 * alignment getter returns centred, and every bounds method empties the Rect it is given, so a
 * subclass overrides only the regions it uses. The only state is the current ComplicationData and
 * a padding Rect. setStyle() writes the padding's right and bottom edges before storing the data;
 * nothing here sets left or top.
 */
package unnamed;

import android.graphics.Rect;
import android.support.wearable.complications.ComplicationData;
import android.text.Layout;

public class ComplicationTextStyle {
    public ComplicationData complicationData;
    public final Rect padding = new Rect();

    public int getGravityTop() {
        return 17;
    }

    public int getGravityRight() {
        return 17;
    }

    public int getGravityLeft() {
        return 17;
    }

    public int getGravityBottom() {
        return 17;
    }

    public Layout.Alignment getAlignmentTop() {
        return Layout.Alignment.ALIGN_CENTER;
    }

    public Layout.Alignment getAlignmentRight() {
        return Layout.Alignment.ALIGN_CENTER;
    }

    public Layout.Alignment getAlignmentLeft() {
        return Layout.Alignment.ALIGN_CENTER;
    }

    public Layout.Alignment getAlignmentBottom() {
        return Layout.Alignment.ALIGN_CENTER;
    }

    /**
     * Bounds methods fill the caller's Rect in place; the default sets all four edges to 0.
     */
    public void onTopBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void onStartBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void onRightBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void onLeftBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void onFullBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void onEndBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void onCenterBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void onBottomBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void getIconBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void getInnerBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void getShortTextBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public void getShortTitleBounds(Rect bounds) {
        bounds.setEmpty();
    }

    public Layout.Alignment getShortTextAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }

    public Layout.Alignment getShortTitleAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }

    public int getShortTextGravity() {
        return 17;
    }

    public int getShortTitleGravity() {
        return 17;
    }

    public void setComplicationData(ComplicationData data) {
        this.complicationData = data;
    }

    public void setPaddingBottom(int value) {
        padding.bottom = value;
    }

    public void setPaddingRight(int value) {
        padding.right = value;
    }

    /**
     * The padding is written first and the data last, so an overriding setComplicationData()
     * already sees the new padding.
     */
    public final void setStyle(int paddingRight, int paddingBottom, ComplicationData data) {
        setPaddingRight(paddingRight);
        setPaddingBottom(paddingBottom);
        setComplicationData(data);
    }
}
