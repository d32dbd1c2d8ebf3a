// Stand-in for the Wear short-text complication layout: icon above the text, title below it, in a box of the size given.
package unnamed;

import android.graphics.Rect;
import android.support.wearable.complications.ComplicationData;


public final class ShortTextLayoutHelper extends ComplicationTextStyle {
    private final Rect box = new Rect();

    public void update(int width, int height, ComplicationData data) {
        box.set(0, 0, width, height);
        complicationData = data;
    }

    @Override
    public void getIconBounds(Rect bounds) {
        if (complicationData == null || complicationData.c() == null) {
            bounds.setEmpty();
        } else if (complicationData.f() == null) {
            CameraUpdates.getCentralSquare(bounds, box);
        } else {
            CameraUpdates.getTopHalf(bounds, box);
            CameraUpdates.getCentralSquare(bounds, bounds);
        }
    }

    @Override
    public void getShortTextBounds(Rect bounds) {
        if (complicationData == null || complicationData.f() == null) {
            bounds.setEmpty();
        } else if (complicationData.c() != null) {
            CameraUpdates.getBottomHalf(bounds, box);
        } else if (complicationData.g() != null) {
            CameraUpdates.getTopHalf(bounds, box);
        } else {
            bounds.set(box);
        }
    }

    @Override
    public void getShortTitleBounds(Rect bounds) {
        if (complicationData == null || complicationData.f() == null || complicationData.g() == null || complicationData.c() != null) {
            bounds.setEmpty();
        } else {
            CameraUpdates.getBottomHalf(bounds, box);
        }
    }

    @Override
    public int getShortTextGravity() {
        return complicationData != null && complicationData.g() != null && complicationData.c() == null ? 80 : 48;
    }
}
