// Stand-in for the ConstraintLayout solver's ConstraintWidget: a box with five anchors, a size per axis
// (index 0 horizontal, 1 vertical) with its behaviour (1 fixed, 2 wrap content, 3 match constraint) and
// match-constraint resolution (0 spread, 1 wrap, 2 percent), bias, limits, the direct solver's flags
// and its two dependency runs; addToSolver writes its constraints as rows of a LinearSystem.
package unnamed;

public class ConstraintWidget {
    public final Anchor leftAnchor = new Anchor(this, Anchor.Type.LEFT), topAnchor = new Anchor(this, Anchor.Type.TOP),
            rightAnchor = new Anchor(this, Anchor.Type.RIGHT), bottomAnchor = new Anchor(this, Anchor.Type.BOTTOM),
            baselineAnchor = new Anchor(this, Anchor.Type.BASELINE);
    /** The same anchors under the solver's field names. */
    public final Anchor mLeft = leftAnchor, mTop = topAnchor, mRight = rightAnchor, mBottom = bottomAnchor, mBaseline = baselineAnchor;
    public ConstraintWidget parent;
    public final int[] dimensionBehaviors = {1, 1};
    public int horizontalResolution, verticalResolution;
    public float dimensionRatio, horizontalBiasPercent = 0.5f, verticalBiasPercent = 0.5f, horizontalPercent = 1, verticalPercent = 1;
    public int x, y, width, height, minWidth, minHeight, maxWidth, maxHeight, visibility;
    public int baselineDistance, measuredHeight, baselineTop, horizontalGroup = -1, verticalGroup = -1;
    public boolean horizontalResolved, verticalResolved, hasFixedPosition, hasBaseline, dirty, measureRequested = true;
    boolean fixedH, fixedV;
    public String debugName;
    public final AxisRun horizontalRun = new AxisRun(this, 0), verticalRun = new AxisRun(this, 1);

    public Anchor getAnchor(Anchor.Type type) {
        switch (type) {
            case LEFT: return leftAnchor;
            case TOP: return topAnchor;
            case RIGHT: return rightAnchor;
            case BOTTOM: return bottomAnchor;
            case BASELINE: return baselineAnchor;
            default: return null;
        }
    }

    public int getWidth() { return visibility == 8 ? 0 : width; }

    public int getHeight() { return visibility == 8 ? 0 : height; }

    /** Resolved on the axis: its bounds were set, or both its sides have final values. */
    public boolean isHorizontalFixed() { return fixedH || leftAnchor.resolved && rightAnchor.resolved; }

    public boolean isVerticalFixed() { return fixedV || topAnchor.resolved && bottomAnchor.resolved; }

    /** Hangs on fewer than two anchors on the axis, so a match-constraint size has nothing to span. */
    public boolean hasDimensionDependency(int orientation) {
        Anchor a = orientation == 0 ? leftAnchor : topAnchor, b = orientation == 0 ? rightAnchor : bottomAnchor;
        return (a.target != null ? 1 : 0) + (b.target != null ? 1 : 0) < 2;
    }

    /** Both targets on the axis are resolved and leave at least size between the margins. */
    public boolean canResolveDimension(int orientation, int size) {
        Anchor a = orientation == 0 ? leftAnchor : topAnchor, b = orientation == 0 ? rightAnchor : bottomAnchor;
        if (a.target == null || !a.target.resolved || b.target == null || !b.target.resolved) return false;
        return (b.target.getResolvedOffset() - b.getMargin()) - (a.target.getResolvedOffset() + a.getMargin()) >= size;
    }

    public boolean needsSolving() { return measureRequested && visibility != 8; }

    public boolean isInHorizontalChain() { return inChain(leftAnchor) || inChain(rightAnchor); }

    public boolean isInVerticalChain() { return inChain(topAnchor) || inChain(bottomAnchor); }

    static boolean inChain(Anchor a) { return a.target != null && a.target.target == a; }

    public void setHorizontalBounds(int left, int right) {
        leftAnchor.setFinalValue(left);
        rightAnchor.setFinalValue(right);
        x = left;
        width = right - left;
        fixedH = true;
    }

    public void setVerticalBounds(int top, int bottom) {
        topAnchor.setFinalValue(top);
        bottomAnchor.setFinalValue(bottom);
        y = top;
        height = bottom - top;
        if (hasBaseline) baselineAnchor.setFinalValue(top + baselineDistance);
        fixedV = true;
    }

    /**
     * Rows for both axes: a fixed size keeps right - left (bottom - top); a side connected alone sits at its
     * target plus the margin; with both sides connected a fixed size is placed by bias between them and a
     * match-constraint size spans them; an unconnected top-level widget stays where it is. A chain head
     * counts itself on its container: Chain.apply places the chain.
     */
    public void addToSolver(LinearSystem system, boolean optimize) {
        addAxis(system, leftAnchor, rightAnchor, 0, getWidth(), horizontalBiasPercent, isInHorizontalChain(), x);
        addAxis(system, topAnchor, bottomAnchor, 1, getHeight(), verticalBiasPercent, isInVerticalChain(), y);
        LinearVariable base = system.createObjectVariable(baselineAnchor);
        if (hasBaseline) system.addEquality(base, system.createObjectVariable(topAnchor), baselineDistance);
    }

    void addAxis(LinearSystem s, Anchor a, Anchor b, int axis, int size, float bias, boolean chained, int position) {
        LinearVariable va = s.createObjectVariable(a), vb = s.createObjectVariable(b);
        boolean fixed = dimensionBehaviors[axis] != 3;
        if (fixed || chained) s.addEquality(vb, va, size);
        if (chained) {
            if (Chain.isHead(this, axis) && parent instanceof Guideline) {
                if (axis == 0) ((Guideline) parent).horizontalChainCount++;
                else ((Guideline) parent).verticalChainCount++;
            }
        } else if (a.target != null && b.target != null) {
            LinearVariable ta = s.createObjectVariable(a.target), tb = s.createObjectVariable(b.target);
            if (!fixed) {
                s.addEquality(va, ta, a.getMargin());
                s.addEquality(vb, tb, -b.getMargin());
            } else {
                // va = (1 - bias)(ta + margin) + bias(tb - margin - size)
                LinearRow row = s.addEquality(va, null, (1 - bias) * a.getMargin() - bias * (b.getMargin() + size));
                row.variables.increment(ta, 1 - bias);
                row.variables.increment(tb, bias);
            }
        } else if (a.target != null) {
            s.addEquality(va, s.createObjectVariable(a.target), a.getMargin());
        } else if (b.target != null) {
            s.addEquality(vb, s.createObjectVariable(b.target), -b.getMargin());
        } else if (parent == null || !fixed) {
            s.addEquality(va, null, position);
            if (!fixed) s.addEquality(vb, va, size);
        }
    }
}
