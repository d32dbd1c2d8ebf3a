// Stand-in for the AndroidX DrawerLayout: a FrameLayout whose children with a horizontal layout_gravity
// are drawers, shown over the content while open (a tap on the content closes them).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public WindowInsets mLastInsets;
    public boolean mDrawStatusBarBackground;
    DrawerListener listener;
    int lockMode;

    /** DrawerListener */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static int gravity(View child) {
        return Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, child.getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    static boolean isDrawer(View child) {
        return child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).gravity != -1
                && (gravity(child) == Gravity.LEFT || gravity(child) == Gravity.RIGHT);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(GONE);
    }

    /** findDrawerWithGravity */
    public View e(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && gravity(child) == wanted) return child;
        }
        return null;
    }

    /** isDrawerOpen */
    public static boolean n(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** openDrawer(START) */
    public void r() {
        View drawer = e(Gravity.START);
        if (drawer == null || lockMode == LOCK_MODE_LOCKED_CLOSED || n(drawer)) return;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (listener != null) {
            listener.onDrawerSlide(drawer, 1f);
            listener.onDrawerOpened(drawer);
        }
    }

    /** closeDrawers */
    public void c() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && n(child)) {
                child.setVisibility(GONE);
                if (listener != null) {
                    listener.onDrawerSlide(child, 0f);
                    listener.onDrawerClosed(child);
                }
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) c();
    }

    /** A tap on the content outside an open drawer closes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = e(Gravity.START);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && drawer != null && n(drawer)
                && (ev.getX() < drawer.getLeft() || ev.getX() > drawer.getRight())) {
            c();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
