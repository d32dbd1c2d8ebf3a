/*
 * CoordinatorLayout behavior that lays out a child normally and then reapplies a top offset
 * through an OffsetHelper created on the first layout. The helper records the child's laid-out top
 * and left before applyOffsets(), so offsets are measured from the new layout position. A non-zero
 * pendingOffset is copied into the helper at the next layout and then reset to 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public OffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overridable hook; the default lets the parent lay out the child as usual.
     */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public final int getOffsetHelperOffset() {
        OffsetHelper helper = this.offsetHelper;
        // Returns 0 before the first layout, when no helper exists yet.
        return helper != null ? helper.topOffset : 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        OffsetHelper helper;
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(child);
        }
        helper = this.offsetHelper;
        helper.layoutTop = helper.view.getTop();
        helper.layoutLeft = helper.view.getLeft();
        this.offsetHelper.applyOffsets();
        // Example: pendingOffset 30 with a helper offset of 0 sets topOffset to 30, applies it,
        // and clears pendingOffset; if topOffset is already 30, only the reset happens.
        int i = this.pendingOffset;
        if (i != 0) {
            helper = this.offsetHelper;
            if (helper.topOffset != i) {
                helper.topOffset = i;
                helper.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        // Returning true tells CoordinatorLayout that this behavior has laid out the child itself.
        return true;
    }
}
