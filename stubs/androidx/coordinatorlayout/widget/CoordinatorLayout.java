// Stand-in for the AndroidX CoordinatorLayout: a FrameLayout whose children may carry a Behavior, which
// lays its child out.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A child's behavior: onLayoutChild places the child (true) or leaves it to the parent (false). */
    public static abstract class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }
    }

    /** LayoutParams with the child's behavior. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public Behavior<View> behavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /** Lays a child out as the layout would without its behavior. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
        int g = android.view.Gravity.getAbsoluteGravity(params.gravity == -1 ? android.view.Gravity.TOP | android.view.Gravity.START : params.gravity, layoutDirection);
        int left = (g & android.view.Gravity.HORIZONTAL_GRAVITY_MASK) == android.view.Gravity.RIGHT ? getWidth() - w - params.rightMargin : params.leftMargin;
        int top = (g & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.BOTTOM ? getHeight() - h - params.bottomMargin : params.topMargin;
        child.layout(left, top, left + w, top + h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior<View> behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            if (behavior != null) behavior.onLayoutChild(this, child, getLayoutDirection());
        }
    }
}
