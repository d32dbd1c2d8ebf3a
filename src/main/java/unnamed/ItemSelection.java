package unnamed;

import android.view.View;

/** A row of choices (a point's shape or size) and the chosen index; update redraws it. */
public class ItemSelection {
    public View view;
    public int selectedIndex = -1;

    /** The child at index is marked selected, the others not. */
    public void select(int index) {
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) group.getChildAt(i).setSelected(i == index);
        }
    }

    public void update() {
        if (view != null) view.invalidate();
    }
}
