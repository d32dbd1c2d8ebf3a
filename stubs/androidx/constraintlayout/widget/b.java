// Stand-in for the ConstraintSet (obfuscated name b) over the FrameLayout ConstraintLayout: each child's
// sides tied to the parent (3 top, 4 bottom, 6 start, 7 end) become its layout gravity.
package androidx.constraintlayout.widget;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashSet;

public class b {
    final SparseArray<HashSet<Integer>> sides = new SparseArray<>();

    /** clone: the sides each child is now tied by */
    public void d(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int g = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            HashSet<Integer> set = new HashSet<>();
            int h = g == -1 ? Gravity.START : g & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK, v = g == -1 ? Gravity.TOP : g & Gravity.VERTICAL_GRAVITY_MASK;
            if (h != Gravity.END) set.add(6);
            if (h != Gravity.START) set.add(7);
            if (v != Gravity.BOTTOM) set.add(3);
            if (v != Gravity.TOP) set.add(4);
            sides.put(child.getId(), set);
        }
    }

    /** clear(viewId, side) */
    public void c(int viewId, int side) {
        HashSet<Integer> set = sides.get(viewId);
        if (set != null) set.remove(side);
    }

    /** connect(containerText, side, parent, parentSide): the text container's side to the parent's same side */
    public void e(int side, int parentSide) {
        HashSet<Integer> set = sides.get(com.pellafen.susanin.R.id.containerText);
        if (set == null) sides.put(com.pellafen.susanin.R.id.containerText, set = new HashSet<>());
        set.add(side);
    }

    /** applyTo */
    public void a(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            HashSet<Integer> set = sides.get(child.getId());
            if (set == null) continue;
            int h = set.contains(6) ? (set.contains(7) ? Gravity.CENTER_HORIZONTAL : Gravity.START) : set.contains(7) ? Gravity.END : Gravity.START;
            int v = set.contains(3) ? (set.contains(4) ? Gravity.CENTER_VERTICAL : Gravity.TOP) : set.contains(4) ? Gravity.BOTTOM : Gravity.TOP;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            params.gravity = h | v;
            child.setLayoutParams(params);
        }
    }
}
