// Stand-in for the Material ChipGroup: lays its chips out in wrapping rows and keeps at most one checked,
// telling the listener (c) the checked chip's id (View.NO_ID when none).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

public class ChipGroup extends ViewGroup {
    /** OnCheckedChangeListener: a(checkedId) */
    public interface c {
        void a(int checkedId);
    }

    c listener;
    boolean updating;
    final int gap;

    public ChipGroup(Context context) {
        this(context, null);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnCheckedChangeListener(c listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Chip) ((Chip) child).setOnCheckedChangeListener(this::checkedChanged);
    }

    void checkedChanged(CompoundButton chip, boolean checked) {
        if (updating) return;
        updating = true;
        if (checked) {
            for (int i = 0; i < getChildCount(); i++) {
                View other = getChildAt(i);
                if (other != chip && other instanceof Chip) ((Chip) other).setChecked(false);
            }
        }
        updating = false;
        if (listener != null) listener.a(checked ? chip.getId() : View.NO_ID);
    }

    public void check(int id) {
        View chip = findViewById(id);
        if (chip instanceof Chip) ((Chip) chip).setChecked(true);
    }

    public void clearCheck() {
        updating = true;
        boolean had = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip && ((Chip) child).isChecked()) {
                ((Chip) child).setChecked(false);
                had = true;
            }
        }
        updating = false;
        if (had && listener != null) listener.a(View.NO_ID);
    }

    /** The same as clearCheck, under the name FilterClickListener calls. */
    public void reset() {
        clearCheck();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthSpec);
        int x = 0, y = 0, rowHeight = 0, used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthSpec, heightSpec);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            used = Math.max(used, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(used, widthSpec), resolveSize(y + rowHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0, y = 0, rowHeight = 0, width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
